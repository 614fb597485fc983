/*
 * Shows one pack screen with a picture and title chosen by the pack id from the launching intent.
 * On start it copies a pack asset into app-private storage while a background thread raises a fake
 * percentage to 100 through the UI handler. When the count ends a continue button appears;
 * pressing it sets proceedToNext and either shows a loaded interstitial ad or moves on at once.
 * The ad's dismiss or show-failure callback calls openNextScreen, which starts ProgressActivity
 * with the same three extras when proceedToNext is set and finishes otherwise. The overridden
 * finish clears that flag, so a close shows any held interstitial and then really closes instead
 * of advancing.
 */
package com.quadanix.MobBattleModMCPE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class PackLoadingActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private AdManagerInterstitialAd interstitialAd;
    private AdManagerAdView bannerAd;
    String outputFileName;
    String title;
    String packId;
    /**
     * Picks where openNextScreen goes: set to true only by the continue button, reset to false
     * whenever finish runs, and false by default.
     */
    private boolean proceedToNext;
    private Button continueButton;
    private Button startButton;
    private TextView percentText;
    private TextView statusText;
    /**
     * Written by the worker thread and read by the runnables it posts; reset to 0 by the final
     * update and by the continue button, so a later start counts up from zero again.
     */
    private int progress= 0;
    /**
     * Bound to the thread that builds the activity (the main thread), so runnables posted by the
     * worker run where views may be changed.
     */
    private final Handler uiHandler = new Handler();

    /**
     * Errors reported to the form callback are dropped, so a failed form just does nothing
     * visible.
     */
    private void showPrivacyOptions() {
        UserMessagingPlatform.showPrivacyOptionsForm(
                this,
                formError -> {
                }
        );
    }

    /**
     * Hides the banner whenever the window loses focus, for example while an interstitial covers
     * it, and shows it again when focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            bannerAd.setVisibility(View.VISIBLE);
        } else {
            bannerAd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called only when an interstitial load attempt ends, whether it succeeds or fails, so the
     * banner request always follows the interstitial one; a failed banner keeps its current
     * visibility.
     */
    private void loadBannerAd() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });
    }

    /**
     * With an ad held, navigation waits for the ad's dismiss or failed-to-show callback; with
     * none, it happens right away.
     */
    private void showInterstitialOrNext() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            openNextScreen();
        }
    }

    /**
     * Asks for a new interstitial on every resume where none is held, so after one is shown and
     * cleared another is loading by the time the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }

    /**
     * Both callbacks null the field before navigating, so one ad is never shown twice and
     * showInterstitialOrNext and finish fall back to their direct paths.
     */
    private void loadInterstitialAd() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(this, getString(R.string.Jsuceugilqezzzu), adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                                openNextScreen();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                openNextScreen();
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        loadBannerAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        loadBannerAd();
                    }
                });
    }

    /**
     * The flag is cleared first so the ad's dismiss callback routes back here instead of forward;
     * on that second call the ad is null and the activity really finishes.
     */
    @Override
    public void finish() {
        proceedToNext = false;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.za4xtco, menu);
        return true;
    }

    /**
     * The link item opens a URL from string resources in whatever app handles ACTION_VIEW. Every
     * item returns true, so none reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.Excfn7g8bh5vdqwbc) {
            Uri uri= Uri.parse(getString(R.string.Vlssimfqf5in34hoy));
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(viewIntent);
            } catch (Exception e) {
                // no app can open the link
            }
        } else if (id == R.id.Hby99siq3) {
            try {
                showPrivacyOptions();
            } catch (Exception e) {
                // privacy form unavailable
            }
        }
        return true;
    }

    /**
     * A missing preference counts as false, so the privacy item stays visible unless the stored
     * flag is true.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.Hby99siq3);
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean isDisabled = prefs.getBoolean(PREFS_DISABLED_KEY, false);
        if (isDisabled) {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public static final String PREFS_NAME = "Ivimwmd9i";
    private static final String PREFS_DISABLED_KEY = "disabled_" + PREFS_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lddmajvls0);
        bannerAd = findViewById(R.id.bannerAdView);
        outputFileName = getIntent().getStringExtra("Jbfr9nsprj");
        title = getIntent().getStringExtra("Lnbxsduvmfu");
        packId = getIntent().getStringExtra("czysm2ek");
        ImageView imageView = findViewById(R.id.qslkhk1mt546cx7);
        // The drawable name is the pack id with the suffix "one"; getIdentifier returns 0 when no
        // drawable of that name exists.
        int imageResId = getResources().getIdentifier("b9shkxz6bsuz"+packId+"one" , "drawable", getPackageName());
        imageView.setImageResource(imageResId);
        TextView titleTextView = findViewById(R.id.gmwubsgog84ieybw);
        titleTextView.setText(title);
        progressBar = findViewById(R.id.gi6cp2qic);
        percentText = findViewById(R.id.Zmfpnbatpf7lk2);
        statusText = findViewById(R.id.ogfsswjwqdot1ix);
        continueButton = findViewById(R.id.s2uhhegx1);
        continueButton.setVisibility(View.INVISIBLE);
        startButton= findViewById(R.id.ev6rtrwbblsa);
        // After a 1725 ms wait, each step adds one and sleeps 9 to 571 ms (nextInt(563) gives 0 to
        // 562, plus 9), so 100 steps from zero take about 0.9 to 57 seconds plus the wait. The
        // last post shows 100% even when the loop stopped early because the activity was
        // destroyed.
        Runnable progressRunnable = new Runnable() {
            public void run() {
                SystemClock.sleep(1725);
                // Stops once the screen is destroyed, so the thread no longer holds it.
                while(progress< 100 && !isDestroyed()) {
                    Random rand = new Random();
                    progress++;
                    SystemClock.sleep((rand.nextInt(563)+9));
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            percentText.setText(String.valueOf(progress) + "%");
                        }
                    });
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentText.setText("100%");
                        progress= 0;
                        statusText.setText(getString(R.string.Pobzvpyih66b));
                        progressBar.setVisibility(View.INVISIBLE);
                        continueButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        // Puts the views back in their pre-start state and enables start again for a later run.
        // The flag is set before the ad check so that both the direct path and the ad callbacks go
        // forward.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                percentText.setText("");
                startButton.setEnabled(true);
                progress= 0;
                percentText.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.INVISIBLE);
                proceedToNext = true;
                showInterstitialOrNext();
            }
        });
        // Start disables itself so no second worker thread starts while one is counting. The copy
        // then runs on the main thread inside this handler, so the worker's posted updates wait
        // until it returns.
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startButton.setEnabled(false);
                continueButton.setVisibility(View.INVISIBLE);
                percentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(getString(R.string.kkpexgp));
                new Thread(progressRunnable).start();
                // Copy the pack from the assets into the app's private storage
                try {
                    // Path is "packages/" plus the pack id plus a suffix from string resources; if
                    // the asset is missing, open throws and the outer catch swallows it.
                    InputStream inputStream = getAssets().open("packages/" + packId + getString(R.string.Hyvsizyno9hiqlrbp));
                    // MODE_PRIVATE replaces any existing file of the same name instead of
                    // appending, so repeated starts leave one copy. Both streams are resources,
                    // so the asset closes even when the output file cannot be opened.
                    try (inputStream; FileOutputStream outputStream = openFileOutput(outputFileName, MODE_PRIVATE)) {
                        // Copies in 1024-byte chunks until read returns -1 at end of stream; a 0
                        // return would also end the loop.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, length);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    // other failures are ignored
                }
            }
        });
    }

    /**
     * Sends the three extras under the same keys this activity reads; this activity does not
     * finish here, so it stays on the back stack.
     */
    private void openNextScreen() {
        if (proceedToNext) {
            Intent intent = new Intent(PackLoadingActivity.this, ProgressActivity.class);
            intent.putExtra("Jbfr9nsprj", outputFileName);
            intent.putExtra("Lnbxsduvmfu", title);
            intent.putExtra("czysm2ek", packId);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
