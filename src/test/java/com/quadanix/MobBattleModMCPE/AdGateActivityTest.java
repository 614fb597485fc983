/*
 * Drives AdGateActivity through three buttons, opening it with Screens.open, which passes the
 * name, description and id extras. Accept waits for the interstitial: nothing starts until the
 * main looper is idled, and then MainActivity follows. Decline shows a dialog while no matching
 * game activity is installed; once one answering MAIN/LAUNCHER is registered, the next click
 * starts that component in a new task. The privacy button is checked only for a visible alert
 * dialog.
 */
package com.quadanix.MobBattleModMCPE;

import static com.quadanix.MobBattleModMCPE.Screens.assertImage;
import static com.quadanix.MobBattleModMCPE.Screens.idle;
import static com.quadanix.MobBattleModMCPE.Screens.installActivity;
import static com.quadanix.MobBattleModMCPE.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdGateActivityTest {

    @Test
    public void acceptReturnsToMainAfterTheInterstitial() {
        AdGateActivity gate = open(AdGateActivity.class, "Pack 2", "Title 2", "2");
        assertImage(gate, "b9shkxz6bsuz2two");
        assertEquals("Title 2", ((TextView) gate.findViewById(R.id.gmwubsgog84ieybw)).getText().toString());
        gate.findViewById(R.id.xejvkda9csfsjo4).performClick();
        // This is checked before idle() because the interstitial's show and dismissal are posted
        // to the main looper, so MainActivity must not have started yet.
        assertNull(shadowOf(gate).getNextStartedActivity());
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineOpensTheGameWhenInstalledElseTheDialog() {
        AdGateActivity gate = open(AdGateActivity.class, "Pack 5", "Title 5", "5");
        gate.findViewById(R.id.iufyyueosq0ssla4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog text is compared with a string resource, so changing the message means
        // changing that resource, not this test.
        assertEquals(gate.getString(R.string.df3xiyifmblkf), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(gate).getNextStartedActivity());

        // The package comes from a string resource, while "GameActivity" only has to match what
        // installActivity registers below.
        ComponentName game = new ComponentName(gate.getString(R.string.Hysljvkzmoue), "GameActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The same gate instance is clicked again after installing, so the test expects
        // availability to be checked on every click rather than once at creation.
        installActivity(game, launcher);
        gate.findViewById(R.id.iufyyueosq0ssla4).performClick();
        Intent started = shadowOf(gate).getNextStartedActivity();
        assertEquals(game, started.getComponent());
        // The flag is tested by masking, so other launch flags may also be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void privacyButtonOpensThePrivacyOptionsForm() {
        AdGateActivity gate = open(AdGateActivity.class, "Pack 3", "Title 3", "3");
        gate.findViewById(R.id.tcer6fftev).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
