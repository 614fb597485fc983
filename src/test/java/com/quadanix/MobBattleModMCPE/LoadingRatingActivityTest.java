/*
 * Covers LoadingRatingActivity's rating prompt and its start and continue path. The rate helper
 * opens the screen, sets the stars on the prompt's RatingBar, confirms and idles, and each test
 * then reads what the screen started. Four and five stars lead to a market: link, with an http
 * page used when only a browser can answer; three stars give only a toast. The prompt is expected
 * only once, and continue leads to AdGateActivity with the same extras.
 */
package com.quadanix.MobBattleModMCPE;

import static com.quadanix.MobBattleModMCPE.Screens.assertImage;
import static com.quadanix.MobBattleModMCPE.Screens.assertOpened;
import static com.quadanix.MobBattleModMCPE.Screens.countToEnd;
import static com.quadanix.MobBattleModMCPE.Screens.idle;
import static com.quadanix.MobBattleModMCPE.Screens.installActivity;
import static com.quadanix.MobBattleModMCPE.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadingRatingActivityTest {

    /**
     * Relies on the prompt being the latest dialog shown once open() returns.
     */
    private static LoadingRatingActivity rate(float stars) {
        LoadingRatingActivity screen = open(LoadingRatingActivity.class, "Pack 1", "Title 1", "1");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) prompt.findViewById(R.id.Wtjhltb4hhz)).setRating(stars);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs any work the confirm click posted to the main looper before the caller
        // inspects started activities or toasts.
        idle();
        return screen;
    }

    @Test
    public void promptShowsOnceAndFourStarsOpenTheStore() {
        LoadingRatingActivity screen = rate(4);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quadanix.MobBattleModMCPE", store.getDataString());

        // The shown-dialog list is not cleared between the two opens, so a count of 1 means the
        // second visit showed no new prompt.
        open(LoadingRatingActivity.class, "Pack 1", "Title 1", "1");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutAStoreAppFourStarsOpenTheWebPage() {
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        installActivity(new ComponentName("browser", "BrowserActivity"), web);
        // checkActivities(true) makes startActivity throw when nothing resolves an intent, so the
        // market: intent fails and the screen must fall back to the http URL that the registered
        // browser answers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = shadowOf(rate(5)).getNextStartedActivity();
        // The fallback URL uses http with the same package id as the market link above.
        assertEquals("http://play.google.com/store/apps/details?id=com.quadanix.MobBattleModMCPE", page.getDataString());
    }

    @Test
    public void underFourStarsOnlyShowsAToast() {
        LoadingRatingActivity screen = rate(3);
        assertEquals(screen.getString(R.string.erltwhv1xfzikdu), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void startAndContinueOpenAdGate() throws Exception {
        LoadingRatingActivity screen = open(LoadingRatingActivity.class, "Pack 6", "Title 6", "6");
        assertImage(screen, "b9shkxz6bsuz6one");
        // countToEnd presses the start button and polls until continue is visible.
        countToEnd(screen, R.id.udxay5vncm);
        screen.findViewById(R.id.s2uhhegx1).performClick();
        idle();
        // The extras passed in at open() must be forwarded unchanged to the next screen.
        assertOpened(screen, AdGateActivity.class, "Pack 6", "Title 6", "6");
    }
}
