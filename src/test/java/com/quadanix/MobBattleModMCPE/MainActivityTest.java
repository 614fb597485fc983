package com.quadanix.MobBattleModMCPE;

import static com.quadanix.MobBattleModMCPE.Screens.assertOpened;
import static com.quadanix.MobBattleModMCPE.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void entriesOpenMobInfoAtOnceOrAfterTheHeldInterstitial() {
        // Resumed but not yet idled: the interstitial load has not settled.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        MainActivity main = controller.get();
        View loading = main.findViewById(R.id.Idjzkdag);
        View content = main.findViewById(R.id.the0ypjvdfj4q7pk);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        // No interstitial is held before the load settles: entry 2's button opens at once.
        main.findViewById(R.id.Vmpcpnww).performClick();
        assertOpened(main, MobInfoActivity.class, main.getString(R.string.Bhkx7uvk9), main.getString(R.string.Gcnhjzf), "2");

        controller.visible();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());

        // With one held, entry 6's layout opens MobInfoActivity once the ad is dismissed.
        main.findViewById(R.id.Rjkxyfrhv5bh).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertOpened(main, MobInfoActivity.class, main.getString(R.string.clw7n0ppqh7npk), main.getString(R.string.tmx5fkk94), "6");
    }
}
