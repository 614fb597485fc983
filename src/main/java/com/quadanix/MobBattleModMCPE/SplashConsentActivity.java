/*
 * Runs at launch: it asks the User Messaging Platform for current consent status, shows the
 * consent form if one is required, and then either initializes Mobile Ads or continues without
 * them. The success and request-error callbacks take the same steps: clear the flag if privacy
 * options are required, then start ads if allowed, or else save the flag and open MainActivity.
 * MobInfoActivity reads the saved flag to hide its privacy menu item.
 */
package com.quadanix.MobBattleModMCPE;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashConsentActivity extends AppCompatActivity {
    public static final String PREFS_NAME = "Ivimwmd9i";
    private static final String DISABLED_KEY = "disabled_Ivimwmd9i";
    /**
     * Stays true unless consent reports privacy options as REQUIRED; the other screens read it to
     * hide their privacy menu item.
     */
    boolean disabledFlag = true;
    private ConsentInformation consentInformation;
    /**
     * getAndSet makes any second call return at once, so initialize, and the navigation it
     * triggers, run at most once per instance.
     */
    private final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    private void initializeAds() {
        if (adsInitStarted.getAndSet(true)) return;
        // Navigation waits until initialization completes; its listener saves the flag and opens
        // the main screen.
        MobileAds.initialize(this, initializationStatus -> saveFlagAndOpenMain());
    }

    private void requestConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success, the form is shown only when the consent status needs it; the callback then
        // runs with an error that is non-null only on failure.
        consentInformation.requestConsentInfoUpdate(this, params, () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(SplashConsentActivity.this, loadAndShowError -> {
            if (loadAndShowError != null) {
                Log.w("FadeMove", String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
            }
            if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                disabledFlag = false;
            }
            // Even after a form error, ads start if the stored consent allows them.
            if (consentInformation.canRequestAds()) {
                initializeAds();
            } else{
                saveFlagAndOpenMain();
            }
        }), requestError -> {
            // A failed update follows the same path as success, so the app still moves on to
            // MainActivity.
            Log.w("FadeMove", String.format("%s: %s", requestError.getErrorCode(), requestError.getMessage()));
            if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                disabledFlag = false;
            }
            if (consentInformation.canRequestAds()) {
                initializeAds();
            } else{
                saveFlagAndOpenMain();
            }
        });
    }
    private void saveFlagAndOpenMain() {
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .edit().putBoolean(DISABLED_KEY, disabledFlag).commit();
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen from the back stack, so pressing Back does not run the
        // consent step again.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jyompv1zxnavm);
        requestConsent();
    }
}
