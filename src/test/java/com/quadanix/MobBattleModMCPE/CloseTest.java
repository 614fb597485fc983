/*
 * Checks, for three screens, that finish() is held back while an interstitial is shown. Right
 * after finish() the screen is not finishing; it finishes only after idle() runs the posted show
 * and dismissal. No next activity is started, so here the dismissal leads only to closing.
 */
package com.quadanix.MobBattleModMCPE;

import static com.quadanix.MobBattleModMCPE.Screens.idle;
import static com.quadanix.MobBattleModMCPE.Screens.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloseTest {

    @Test
    public void closingShowsTheHeldInterstitialBeforeTheScreenCloses() {
        for (Class<? extends Activity> type : List.of(PackLoadingActivity.class, ProgressActivity.class, AdGateActivity.class)) {
            Activity screen = open(type, "Pack 1", "Title 1", "1");
            screen.finish();
            // open() ends with setup(), after which an interstitial is held, so this finish() call
            // is expected to be deferred to the ad's dismissal.
            assertFalse(type.getSimpleName(), screen.isFinishing());
            idle();
            assertTrue(type.getSimpleName(), screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
