/*
 * Runs the main screen, where six entries each have a clickable layout and a button that both
 * record the same name, description and id, then try to show an interstitial ad. The detail
 * screen, MobInfoActivity, opens with those three values once the ad is dismissed or fails to
 * show, or at once if no ad is held. The shared field interstitialAd ties the flow together:
 * onResume loads an ad whenever it is null, the load callback stores it, and the full-screen
 * callbacks clear it. While the ad loads, a loading view covers the content, and both load
 * outcomes swap them back and then load the banner. The options menu opens a link or the privacy
 * options form, and a shared-preference flag can hide the form's item.
 */
package com.quadanix.MobBattleModMCPE;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class MainActivity extends AppCompatActivity {

    /**
     * The dismissal listener ignores any FormError, so closing the form, with or without an error,
     * changes nothing else in the activity.
     */
    private void showPrivacyOptions() {
        UserMessagingPlatform.showPrivacyOptionsForm(
                this,
                new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(@Nullable FormError formError) {
                    }
                }
        );
    }


    /**
     * Assigned in onCreate, which runs before any focus change, so onWindowFocusChanged can
     * dereference it.
     */
    private AdManagerAdView bannerAdView;
    /**
     * Null means no ad is ready: onResume then starts a load, and a tap goes straight to the
     * detail screen.
     */
    private AdManagerInterstitialAd interstitialAd;
    /**
     * The click handlers set these three fields before showInterstitialAd, and openDetailActivity
     * reads them later, possibly from an ad callback, so they carry the selection across the ad.
     */
    String selectedName;
    String selectedDescription;
    String selectedId;
    /**
     * Swapped with contentLayout: exactly one of them is shown while a load is pending or after it
     * completes.
     */
    private LinearLayout loadingLayout;
    private LinearLayout contentLayout;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            bannerAdView.setVisibility(View.VISIBLE);
        } else {
            bannerAdView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A default request is sent and the listener reveals the banner on success, while a failed
     * load leaves its visibility unchanged.
     */
    private void loadBannerAd() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });
    }

    private void showInterstitialAd() {
        // When an ad is held, the detail screen is opened by its full-screen callback after the ad
        // closes, not here.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            // Without a ready ad the tap is never blocked and the detail screen opens immediately.
            openDetailActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first start after onCreate and on return from the detail screen. A
        // dismissed ad left the field null, so each return loads a fresh ad behind the loading
        // view.
        if (interstitialAd == null) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // The ad unit id comes from a string resource.
        AdManagerInterstitialAd.load(
                this,
                getString(R.string.Jsuceugilqezzzu),
                adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                        // The ad is stored before the callback is attached, so showInterstitialAd
                        // finds it on the next tap.
                        interstitialAd = ad;
                        contentLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The field is cleared before navigating, so the spent ad is not
                                // shown again and the next onResume loads another.
                                interstitialAd = null;
                                openDetailActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show is handled like a dismissal, so the user still
                                // reaches the detail screen.
                                interstitialAd = null;
                                openDetailActivity();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        // The banner load follows each completed interstitial load, success or
                        // failure, so it repeats with every reload in onResume.
                        loadBannerAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The field stays null, so taps open the detail screen directly and the
                        // next onResume retries the load.
                        interstitialAd = null;
                        contentLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        loadBannerAd();
                    }
                }
        );
    }

    /**
     * Name of the preferences file read in onPrepareOptionsMenu. A missing PREFS_DISABLED_KEY
     * defaults to false, which leaves the privacy item visible.
     */
    public static final String PREFS_NAME = "Ivimwmd9i";
    private static final String PREFS_DISABLED_KEY = "disabled_Ivimwmd9i";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.za4xtco, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.Excfn7g8bh5vdqwbc) {
            // The link item opens a URI from a string resource with ACTION_VIEW. Any exception,
            // such as no app able to handle it, is swallowed and the menu still reports success.
            Uri uri = Uri.parse(getString(R.string.Vlssimfqf5in34hoy));
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {

            }
            return true;
        } else if (id == R.id.Hby99siq3) {
            try {
                // Any exception raised while opening the privacy form is caught and ignored.
                showPrivacyOptions();
            } catch (Exception e) {

            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before the menu is displayed. The item is only ever hidden here, and a false flag
        // leaves the visibility set by the inflated menu.
        MenuItem item = menu.findItem(R.id.Hby99siq3);
        boolean isDisabled = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREFS_DISABLED_KEY, false);
        if (isDisabled) {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated views take it.
        setTheme(R.style.Theme_mh1fyzj);
        setContentView(R.layout.activity_main);
        // These lookups must happen before onResume, which runs after onCreate and switches
        // loadingLayout and contentLayout.
        bannerAdView = findViewById(R.id.bannerAdView);
        contentLayout = findViewById(R.id.the0ypjvdfj4q7pk); // Initialize contentLayout
        loadingLayout = findViewById(R.id.Idjzkdag); // Initialize loadingLayout

        // Entries 1 to 6 follow the same pattern: the layout and the button get identical
        // handlers, so tapping either records the same two string resources and the id string,
        // here "1".
        ConstraintLayout mobLayout1 = findViewById(R.id.H8loxypowzsg);
        Button mobButton1 = findViewById(R.id.yyqpjtuomaomvd);

        mobLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.sjnda3b);
                selectedDescription = getString(R.string.igrexwbasq7n1pj);
                selectedId = "1";
                showInterstitialAd();
            }
        });

        mobButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.sjnda3b);
                selectedDescription = getString(R.string.igrexwbasq7n1pj);
                selectedId = "1";
                showInterstitialAd();
            }
        });

        // Entry 2 records its own name and description resources with id "2".
        ConstraintLayout mobLayout2 = findViewById(R.id.Cjbcm2jlu);
        Button mobButton2 = findViewById(R.id.Vmpcpnww);

        mobLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.Bhkx7uvk9);
                selectedDescription = getString(R.string.Gcnhjzf);
                selectedId = "2";
                showInterstitialAd();
            }
        });

        mobButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.Bhkx7uvk9);
                selectedDescription = getString(R.string.Gcnhjzf);
                selectedId = "2";
                showInterstitialAd();
            }
        });

        // Entry 3 records id "3".
        ConstraintLayout mobLayout3 = findViewById(R.id.Hccqwtguqpcekty);
        Button mobButton3 = findViewById(R.id.ogvv5ih1unvkxb);

        mobLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.Pyehhys8);
                selectedDescription = getString(R.string.sjko2sk);
                selectedId = "3";
                showInterstitialAd();
            }
        });

        mobButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.Pyehhys8);
                selectedDescription = getString(R.string.sjko2sk);
                selectedId = "3";
                showInterstitialAd();
            }
        });

        // Entry 4 records id "4".
        ConstraintLayout mobLayout4 = findViewById(R.id.hlilxgsbd77eo);
        Button mobButton4 = findViewById(R.id.Ysblljnzsd1);

        mobLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.H2vtiyjkk);
                selectedDescription = getString(R.string.Q22tehaou5m2ctc5a);
                selectedId = "4";
                showInterstitialAd();
            }
        });

        mobButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.H2vtiyjkk);
                selectedDescription = getString(R.string.Q22tehaou5m2ctc5a);
                selectedId = "4";
                showInterstitialAd();
            }
        });

        // Entry 5 records id "5".
        ConstraintLayout mobLayout5 = findViewById(R.id.Cdoarqs5);
        Button mobButton5 = findViewById(R.id.xyli2kh4gy1ddqxh);

        mobLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.mwdgoj76wguae);
                selectedDescription = getString(R.string.Sptsrddmtaf);
                selectedId = "5";
                showInterstitialAd();
            }
        });

        mobButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.mwdgoj76wguae);
                selectedDescription = getString(R.string.Sptsrddmtaf);
                selectedId = "5";
                showInterstitialAd();
            }
        });


        // Entry 6 records id "6".
        ConstraintLayout mobLayout6 = findViewById(R.id.Rjkxyfrhv5bh);
        Button mobButton6 = findViewById(R.id.Upxnkx57mok);

        mobLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.clw7n0ppqh7npk);
                selectedDescription = getString(R.string.tmx5fkk94);
                selectedId = "6";
                showInterstitialAd();
            }
        });

        mobButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getString(R.string.clw7n0ppqh7npk);
                selectedDescription = getString(R.string.tmx5fkk94);
                selectedId = "6";
                showInterstitialAd();
            }
        });
    }

    /**
     * It is reached only after a tap has set the selection fields, directly or through an ad
     * callback. The extra keys must match those read by the receiving activity, and the id travels
     * as a String such as "3", not as an int.
     */
    private void openDetailActivity() {
        Intent intent = new Intent(MainActivity.this, MobInfoActivity.class);
        intent.putExtra("Jbfr9nsprj", selectedName);
        intent.putExtra("Lnbxsduvmfu", selectedDescription);
        intent.putExtra("czysm2ek", selectedId);
        startActivity(intent);
    }
}
