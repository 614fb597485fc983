/*
 * Runs a randomly paced progress count, then sends the user through an interstitial ad to
 * AdGateActivity with the same three extras. onCreate fills the promo views, may show a one-time
 * rating dialog, and wires two buttons. Start runs a background thread that counts to 100 and
 * posts each value to the main thread. Continue resets the views and shows the interstitial. As in
 * AdGateActivity, the interstitial is loaded on resume when it is null, both load outcomes start
 * the banner, and a dismissal or show failure clears it and opens AdGateActivity.
 */
package com.quadanix.MobBattleModMCPE;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.Random;

/**
 * Screen after ProgressActivity that may ask once for a rating. Start runs a timed progress count;
 * continue then leads through an interstitial to AdGateActivity, passing on the three extras
 * received.
 */
public class LoadingRatingActivity extends AppCompatActivity {

    /**
     * A separate preference file that only records whether the rating dialog has been shown.
     */
    public static final String RATING_PREFS_NAME = "aetg3hvf9dukq2f";
    private static final String RATING_PREFS_SHOWN_KEY = "Mqtceigimma2fk";
    /**
     * Same file name and key as in AdGateActivity, so one stored flag hides the privacy menu item
     * on both screens.
     */
    public static final String PREFS_NAME = "Ivimwmd9i";
    private static final String PREFS_DISABLED_KEY = "disabled_Ivimwmd9i";

    private AdManagerAdView bannerAdView;
    private AdManagerInterstitialAd interstitialAd;

    private boolean openMainOnClose;

    String mobName;
    String imageVariant;
    String messageText;

    private TextView percentText;
    private TextView statusText;
    private ProgressBar progressBar;
    private Button continueButton;
    private Button startButton;

    /**
     * The counting thread increments it. The main thread reads it for display and resets it to 0
     * when the count ends or continue is tapped.
     */
    private int progress = 0;
    /**
     * Created on the main thread when the activity is constructed, so its posted code runs on the
     * main looper, where views may be changed.
     */
    private final Handler uiHandler = new Handler();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            bannerAdView.setVisibility(View.VISIBLE);
        } else {
            bannerAdView.setVisibility(View.INVISIBLE);
        }
    }

    private void showPrivacyOptions() {
        UserMessagingPlatform.showPrivacyOptionsForm(this, formError -> {
        });
    }

    /**
     * Passes the three values under the same keys they arrived with, which AdGateActivity reads in
     * its onCreate.
     */
    private void openPromoActivity() {
        Intent intent = new Intent(LoadingRatingActivity.this, AdGateActivity.class);
        intent.putExtra("Jbfr9nsprj", mobName);
        intent.putExtra("Lnbxsduvmfu", messageText);
        intent.putExtra("czysm2ek", imageVariant);
        startActivity(intent);
    }

    private void loadBannerAd() {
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

    /**
     * With no loaded ad it goes straight to AdGateActivity, so continue never waits on ad loading.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(LoadingRatingActivity.this);
        } else {
            openPromoActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when no ad is held. Coming back from AdGateActivity after a dismissal
        // therefore fetches a new ad.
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
                        interstitialAd = ad;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared first so the next onResume loads a fresh ad instead of
                                // keeping the one already shown.
                                interstitialAd = null;
                                openPromoActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                openPromoActivity();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });

                        loadBannerAd();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so continue opens AdGateActivity
                        // directly and the next resume tries again.
                        interstitialAd = null;
                        loadBannerAd();
                    }
                }
        );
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
        // Defaults to false when the key was never written, so the privacy item shows.
        boolean isDisabled = prefs.getBoolean(PREFS_DISABLED_KEY, false);

        if (isDisabled) {
            privacyOptions.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yqrpnut);

        bannerAdView = findViewById(R.id.bannerAdView);

        mobName = getIntent().getStringExtra("Jbfr9nsprj");
        messageText = getIntent().getStringExtra("Lnbxsduvmfu");
        imageVariant = getIntent().getStringExtra("czysm2ek");

        ImageView promoImage = findViewById(R.id.qslkhk1mt546cx7);
        // Same naming as in AdGateActivity but with the suffix one, so the two screens load
        // different drawables for the same variant.
        final String expectedImage = "b9shkxz6bsuz" + imageVariant + "one";
        promoImage.setImageResource(getResources().getIdentifier(expectedImage, "drawable", getPackageName()));

        TextView promoText = findViewById(R.id.gmwubsgog84ieybw);
        promoText.setText(messageText);

        // Seconds since the epoch, compared below with a string resource parsed as a long.
        final long currentTime = System.currentTimeMillis() / 1000L;

        progressBar = findViewById(R.id.gi6cp2qic);
        percentText = findViewById(R.id.Zmfpnbatpf7lk2);
        statusText = findViewById(R.id.ogfsswjwqdot1ix);

        continueButton = findViewById(R.id.s2uhhegx1);
        continueButton.setVisibility(View.INVISIBLE);

        startButton = findViewById(R.id.udxay5vncm);

        // Rating prompt is shown once, only after the configured time (epoch seconds)
        if (currentTime > Long.parseLong(getString(R.string.vpznawt))
                && !getSharedPreferences(RATING_PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(RATING_PREFS_SHOWN_KEY, false)) {
            // A failure while building or showing the dialog is only logged. The shown flag is
            // still written below, so the prompt is never retried.
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(LoadingRatingActivity.this);

                LayoutInflater inflater =
                        (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                View dialogView = inflater.inflate(R.layout.uqmvnw4jpvy, null);

                final RatingBar ratingBar = dialogView.findViewById(R.id.Wtjhltb4hhz);

                // The dialog cannot be cancelled, so it closes only through its one positive
                // button.
                alert.setCancelable(false);
                alert.setTitle(getString(R.string.weznc6xhmxiz));
                alert.setMessage(getString(R.string.Wmz8trfhurmvt46));

                alert.setPositiveButton(getString(R.string.h3pujbuibc), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A rating below 4, for example 3.5, only shows a toast. A rating of 4 or
                        // more opens this package's store listing.
                        if (ratingBar.getRating() < 4) {
                            Toast.makeText(LoadingRatingActivity.this,
                                    getString(R.string.erltwhv1xfzikdu),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                // The market scheme needs a store app. If none handles it,
                                // ActivityNotFoundException switches to the web listing.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                            } catch (ActivityNotFoundException ignored) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                            }
                        }
                    }
                });

                alert.setView(dialogView);
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Written right after the dialog is shown and before any choice is made. The prompt
            // therefore appears at most once, even if the user never rates.
            getSharedPreferences(RATING_PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(RATING_PREFS_SHOWN_KEY, true)
                    .commit();
        }

        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                // A fixed 1524 ms pause before the first step.
                SystemClock.sleep(1524);
                // Stops once the screen is destroyed, so the thread no longer holds it.
                while (progress < 100 && !isDestroyed()) {
                    // A new Random is made for each step. nextInt(470) gives 0 to 469, so each
                    // step sleeps 10 to 479 ms, about 244 ms on average. That is roughly 24 s for
                    // 100 steps, plus the first pause.
                    Random rand = new Random();
                    progress++;
                    SystemClock.sleep(10 + rand.nextInt(470));

                    // The posted code reads progress when it runs, not when it is posted, so a
                    // shown value can be ahead of the step that posted it.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            percentText.setText(String.valueOf(progress) + "%");
                        }
                    });
                }

                // Runs after the loop ends for either reason. It shows 100%, resets progress for
                // the next run and reveals continue.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentText.setText("100%");
                        progress = 0;

                        statusText.setText(getString(R.string.ki4vzxgiecz));
                        progressBar.setVisibility(View.INVISIBLE);

                        continueButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        };

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the finished count and enables start again, so the count can be run again
                // later on this screen.
                continueButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);

                percentText.setText("");

                startButton.setEnabled(true);
                progress = 0;

                percentText.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.INVISIBLE);

                showInterstitial();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until continue is tapped, and continue only appears after the
                // thread's final post. So only one counting thread runs at a time.
                startButton.setEnabled(false);
                continueButton.setVisibility(View.INVISIBLE);

                percentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);

                statusText.setText(getString(R.string.Jciyvyblog));

                // The runnable sleeps, so it runs on its own thread, and every view change goes
                // through uiHandler.
                new Thread(progressRunnable).start();
            }
        });
    }
}
