/*
 * Opens ProgressActivity with id 4 and checks its image, then runs the count to its end. At the
 * end it checks the 100% text and the finished string, and checks that continue, after idle() lets
 * the held interstitial be dismissed, opens LoadingRatingActivity with the same extras.
 */
package com.quadanix.MobBattleModMCPE;

import static com.quadanix.MobBattleModMCPE.Screens.assertImage;
import static com.quadanix.MobBattleModMCPE.Screens.assertOpened;
import static com.quadanix.MobBattleModMCPE.Screens.countToEnd;
import static com.quadanix.MobBattleModMCPE.Screens.idle;
import static com.quadanix.MobBattleModMCPE.Screens.open;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivityTest {

    @Test
    public void showsImageTwoCountsAndContinueOpensLoadingRating() throws Exception {
        ProgressActivity screen = open(ProgressActivity.class, "Pack 4", "Title 4", "4");
        assertImage(screen, "b9shkxz6bsuz4two");
        // The start button's id here differs from PackLoadingActivity's, while the continue button
        // and text views share ids across both screens.
        countToEnd(screen, R.id.tiw8tqclttgllmm);
        assertEquals("100%", ((TextView) screen.findViewById(R.id.Zmfpnbatpf7lk2)).getText().toString());
        assertEquals(screen.getString(R.string.npx5zu1p312), ((TextView) screen.findViewById(R.id.ogfsswjwqdot1ix)).getText().toString());
        screen.findViewById(R.id.s2uhhegx1).performClick();
        // Without this idle() the interstitial's dismissal has not run, and no next activity would
        // have started yet.
        idle();
        assertOpened(screen, LoadingRatingActivity.class, "Pack 4", "Title 4", "4");
    }
}
