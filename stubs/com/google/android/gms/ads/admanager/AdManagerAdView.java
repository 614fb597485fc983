// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
// A plain view for layouts; every load succeeds and is reported on the main thread after loadAd
// returns, to the listener set by then.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class AdManagerAdView extends View {
    private AdListener adListener;

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
    }
}
