/*
 * Shows a promo screen built from three intent extras, with a banner ad and an interstitial ad
 * around two ways out. The accept button sets openMainOnClose and shows the interstitial. Closing
 * the interstitial, or failing to show it, calls exitToMain, which opens MainActivity. finish()
 * clears that flag first, so back or any other finish also passes through a loaded interstitial
 * before the screen really closes. interstitialAd is the shared state: onResume loads it when it
 * is null, both load outcomes start the banner, and each dismissal clears it so the next resume
 * fetches a fresh one.
 */
package com.quadanix.MobBattleModMCPE;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.ump.UserMessagingPlatform;

public class AdGateActivity extends AppCompatActivity {

    /**
     * LoadingRatingActivity uses the same file name and key. A true value under the disabled key
     * hides the privacy menu item.
     */
    public static final String PREFS_NAME = "Ivimwmd9i";
    private static final String PREFS_DISABLED_KEY = "disabled_Ivimwmd9i";

    private AdManagerAdView bannerAdView;
    private AdManagerInterstitialAd interstitialAd;
    /**
     * True only after the accept button starts the ad flow, and finish() sets it back to false.
     * exitToMain uses it to choose between opening MainActivity and finishing.
     */
    private boolean openMainOnClose;

    String mobName;
    String imageVariant;
    String messageText;

    private int progress = 0;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            bannerAdView.setVisibility(View.VISIBLE);
        } else {
            bannerAdView.setVisibility(View.INVISIBLE);
        }
    }

    private void showPrivacyOptions() {
        // The UMP SDK shows the consent form for this activity. Any form error passed to the
        // callback is ignored.
        UserMessagingPlatform.showPrivacyOptionsForm(this, formError -> {
        });
    }

    /**
     * Called when an interstitial closes or fails to show, or directly when none is loaded. With
     * the flag false it calls the overridden finish(). By then interstitialAd is null, because the
     * callbacks clear it first or none was loaded, so finish() reaches super.finish().
     */
    private void exitToMain() {
        if (openMainOnClose) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            finish();
        }
    }

    private void loadBannerAd() {
        // Both interstitial load outcomes call this, so each interstitial load on resume also
        // requests a new banner.
        AdManagerAdRequest bannerRequest = new AdManagerAdRequest.Builder().build();
        bannerAdView.loadAd(bannerRequest);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
    }

    private void showInterstitial() {
        // Shows the loaded ad, and its content callback then calls exitToMain. With no ad it exits
        // at once, so accept never waits for a load.
        if (interstitialAd != null) {
            interstitialAd.show(AdGateActivity.this);
        } else {
            exitToMain();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when no ad is held. After a dismissal clears the field, a resume fetches a
        // new ad, while an ad that was loaded but not yet shown is kept.
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAd.load(
                this,
                getString(R.string.Jsuceugilqezzzu),
                adRequest,
                new AdManagerInterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                        // Stored before the content callback is set, so a later show() from accept
                        // or finish() uses this same instance.
                        interstitialAd = ad;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The field must be cleared before exitToMain. finish() checks
                                // interstitialAd, and a non-null value would show the ad again
                                // instead of closing the screen.
                                interstitialAd = null;
                                exitToMain();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A show failure follows the same order, so the user still leaves
                                // this screen.
                                interstitialAd = null;
                                exitToMain();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });

                        loadBannerAd();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        loadBannerAd();
                    }
                }
        );
    }

    @Override
    public void finish() {
        // Treats every finish, including back, as the path that does not open MainActivity. With
        // an ad loaded, the ad is shown and its dismissal calls finish() again, which then closes
        // through super.finish().
        openMainOnClose = false;
        if (interstitialAd != null) {
            interstitialAd.show(AdGateActivity.this);
        } else {
            super.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.za4xtco, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.Excfn7g8bh5vdqwbc) {
            // The link comes from a string resource. If no app can view it, the exception is
            // swallowed.
            Uri uri = Uri.parse(getString(R.string.Vlssimfqf5in34hoy));
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception ignored) {
            }
        } else if (itemId == R.id.Hby99siq3) {
            try {
                showPrivacyOptions();
            } catch (Exception ignored) {
            }
        }
        // Returns true for every item, so items that match neither branch are also reported as
        // handled.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem privacyOptions = menu.findItem(R.id.Hby99siq3);

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to false when the key was never written, so the privacy item stays visible
        // unless the flag is set.
        boolean isDisabled = prefs.getBoolean(PREFS_DISABLED_KEY, false);

        if (isDisabled) {
            privacyOptions.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wkzilucmwky04jja);

        bannerAdView = findViewById(R.id.bannerAdView);

        mobName = getIntent().getStringExtra("Jbfr9nsprj");
        messageText = getIntent().getStringExtra("Lnbxsduvmfu");
        imageVariant = getIntent().getStringExtra("czysm2ek");

        ImageView promoImage = findViewById(R.id.qslkhk1mt546cx7);
        // The drawable name is a fixed prefix, then the variant extra, then the suffix two. A
        // missing extra is concatenated as the text null, and getIdentifier returns 0 for a name
        // it does not know.
        final String expectedImage = "b9shkxz6bsuz" + imageVariant + "two";
        promoImage.setImageResource(getResources().getIdentifier(expectedImage, "drawable", getPackageName()));

        TextView promoText = findViewById(R.id.gmwubsgog84ieybw);
        promoText.setText(messageText);

        Button declineButton = findViewById(R.id.iufyyueosq0ssla4);
        Button acceptButton = findViewById(R.id.xejvkda9csfsjo4);
        Button privacyButton = findViewById(R.id.tcer6fftev);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the ad is shown, so exitToMain opens MainActivity once the ad closes.
                openMainOnClose = true;
                showInterstitial();
            }
        });

        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Looks up another installed app by a package name from a string resource. A
                    // null result means that app has no launch entry here, so an informational
                    // dialog is shown instead.
                    Intent promoIntent = getPackageManager().getLaunchIntentForPackage(getString(R.string.Hysljvkzmoue));
                    if (promoIntent != null) {
                        // Adds the new-task flag so the other app is launched into its own task.
                        promoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(promoIntent);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AdGateActivity.this);
                        builder.setTitle(getString(R.string.Sl8ue1s5ws))
                                .setMessage(getString(R.string.df3xiyifmblkf))
                                .setPositiveButton(getString(R.string.kj13fkydct8ues), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .create();
                        builder.show();
                    }
                } catch (Exception ignored) {
                }
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showPrivacyOptions();
                } catch (Exception ignored) {
                }
            }
        });
    }
}
