/*
 * Second stage of the same pack flow: it reads the same three extras, shows the pack picture with
 * suffix "two" and the title, and on start runs a background counter from 0 to 100 without any
 * file work. When the count ends continue appears; pressing it sets proceedToNext and shows a held
 * interstitial or moves on directly. The ad's dismiss or failure callback calls openNextScreen,
 * which starts LoadingRatingActivity with the extras when the flag is set and finishes otherwise.
 * The overridden finish clears the flag and shows any held interstitial before closing.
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

import java.util.Random;

public class ProgressActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private AdManagerInterstitialAd interstitialAd;
    private AdManagerAdView bannerAd;
    String outputFileName;
    String title;
    String packId;
    /**
     * True only between a continue press and the next finish call; it decides whether
     * openNextScreen advances or closes.
     */
    private boolean proceedToNext;
    private Button continueButton;
    private Button startButton;
    private TextView percentText;
    private TextView statusText;
    /**
     * Shared between the worker thread and posted UI runnables; both the final update and the
     * continue button put it back to 0.
     */
    private int progress= 0;
    private final Handler uiHandler = new Handler();

    private void showPrivacyOptions() {
        UserMessagingPlatform.showPrivacyOptionsForm(
                this,
                formError -> {
                }
        );
    }

    /**
     * Keeps the banner hidden while another window, such as a full-screen ad, has focus.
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
     * Runs after either result of the interstitial load; the listener only makes the banner
     * visible once an ad arrives.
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
     * Navigation is deferred to the ad callbacks when an ad is held, otherwise done now.
     */
    private void showInterstitialOrNext() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            openNextScreen();
        }
    }

    /**
     * A shown ad is cleared in its callbacks, so returning here starts a fresh load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }

    /**
     * Clearing the field in both full-screen callbacks before openNextScreen keeps a shown ad from
     * being shown again by finish.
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
     * Because the flag is false here, a dismissed ad leads back into finish, which then finds no
     * ad and closes.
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
     * Every item returns true; a missing browser or unavailable form is ignored by the catches.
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
     * The privacy item is hidden only when the stored flag is true; an absent key reads as false.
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
        setContentView(R.layout.sn0ky4nfzgdevpd);
        bannerAd = findViewById(R.id.bannerAdView);
        outputFileName = getIntent().getStringExtra("Jbfr9nsprj");
        title = getIntent().getStringExtra("Lnbxsduvmfu");
        packId = getIntent().getStringExtra("czysm2ek");
        ImageView imageView = findViewById(R.id.qslkhk1mt546cx7);
        // Looks up the drawable named from the pack id plus "two"; an unknown name yields id 0.
        int imageResId = getResources().getIdentifier("b9shkxz6bsuz"+packId+"two" , "drawable", getPackageName());
        imageView.setImageResource(imageResId);
        TextView titleTextView = findViewById(R.id.gmwubsgog84ieybw);
        titleTextView.setText(title);
        progressBar = findViewById(R.id.gi6cp2qic);
        percentText = findViewById(R.id.Zmfpnbatpf7lk2);
        statusText = findViewById(R.id.ogfsswjwqdot1ix);
        continueButton = findViewById(R.id.s2uhhegx1);
        continueButton.setVisibility(View.INVISIBLE);
        startButton= findViewById(R.id.tiw8tqclttgllmm);
        // Waits 1631 ms, then adds one per step with sleeps of 9 to 529 ms (nextInt(521) plus 9),
        // about 0.9 to 53 seconds for 100 steps. The final post always shows 100%, status text and
        // the continue button.
        Runnable progressRunnable = new Runnable() {
            public void run() {
                SystemClock.sleep(1631);
                // Stops once the screen is destroyed, so the thread no longer holds it.
                while(progress< 100 && !isDestroyed()) {
                    Random rand = new Random();
                    progress++;
                    SystemClock.sleep((rand.nextInt(521)+9));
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
                        statusText.setText(getString(R.string.npx5zu1p312));
                        progressBar.setVisibility(View.INVISIBLE);
                        continueButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        // Restores the idle layout and re-enables start, then sets the flag so the ad's callbacks
        // go forward.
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
        // Disabling start keeps a second worker thread from running alongside the first; the
        // thread starts at once and this handler returns.
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startButton.setEnabled(false);
                continueButton.setVisibility(View.INVISIBLE);
                percentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(getString(R.string.pp0tw7z0qc));
                new Thread(progressRunnable).start();
            }
        });
    }

    /**
     * Passes the extras on unchanged under the same keys; this activity is left on the back stack.
     */
    private void openNextScreen() {
        if (proceedToNext) {
            Intent intent = new Intent(ProgressActivity.this, LoadingRatingActivity.class);
            intent.putExtra("Jbfr9nsprj", outputFileName);
            intent.putExtra("Lnbxsduvmfu", title);
            intent.putExtra("czysm2ek", packId);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
