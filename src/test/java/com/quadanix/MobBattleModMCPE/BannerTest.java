/*
 * For each of five screens, checks that the banner view stays invisible until its load is
 * reported, then shows and hides with window focus. Each screen is built with Screens.build and
 * stepped through its lifecycle by hand, so the first assertion sees the state before visible()
 * runs.
 */
package com.quadanix.MobBattleModMCPE;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void bannerShowsOnceLoadedAndHidesWithoutWindowFocus() {
        for (Class<? extends Activity> type : List.of(MainActivity.class, PackLoadingActivity.class, ProgressActivity.class,
                LoadingRatingActivity.class, AdGateActivity.class)) {
            // The steps stop at resume() instead of calling setup(), so visible() is a separate
            // step and the banner can be checked before it.
            ActivityController<? extends Activity> controller = Screens.build(type, "Pack 1", "Title 1", "1")
                    .create().start().postCreate(null).resume();
            View banner = controller.get().findViewById(R.id.bannerAdView);
            // The screen's class name is the failure message, so a failing run names the screen.
            assertEquals(type.getSimpleName(), View.INVISIBLE, banner.getVisibility());
            // Running the main looper settles the interstitial load, then the banner's.
            controller.visible();
            assertEquals(type.getSimpleName(), View.VISIBLE, banner.getVisibility());
            // The main looper is not idled between the focus changes, so the screen must switch
            // the banner within the focus callback itself.
            controller.windowFocusChanged(false);
            assertEquals(View.INVISIBLE, banner.getVisibility());
            controller.windowFocusChanged(true);
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }
}
