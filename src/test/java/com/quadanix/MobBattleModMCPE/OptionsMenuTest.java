/*
 * For each of six screens and both values of a stored flag, opens the screen, fills a RoboMenu
 * through the screen's own menu callbacks, and checks three things. The privacy item is visible
 * only when the flag is false, the link item starts an ACTION_VIEW intent whose data is a string
 * resource, and the privacy item opens an alert dialog. The flag is written before each open so it
 * is in place when the menu is built.
 */
package com.quadanix.MobBattleModMCPE;

import static com.quadanix.MobBattleModMCPE.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    @Test
    public void everyScreenOpensTheLinkAndHidesPrivacyItemOnlyWhenFlagged() {
        for (Class<? extends Activity> type : List.of(MainActivity.class, MobInfoActivity.class, PackLoadingActivity.class,
                ProgressActivity.class, LoadingRatingActivity.class, AdGateActivity.class)) {
            for (boolean disabled : new boolean[]{true, false}) {
                // commit() writes synchronously, so the value is stored before open() is called.
                RuntimeEnvironment.getApplication().getSharedPreferences("Ivimwmd9i", Activity.MODE_PRIVATE)
                        .edit().putBoolean("disabled_Ivimwmd9i", disabled).commit();
                Activity screen = open(type, "Pack 1", "Title 1", "1");
                Menu menu = new RoboMenu(screen);
                // Both callbacks are called by hand because a RoboMenu is not filled by the
                // framework.
                screen.onCreateOptionsMenu(menu);
                screen.onPrepareOptionsMenu(menu);
                assertEquals(type.getSimpleName(), !disabled, menu.findItem(R.id.Hby99siq3).isVisible());

                screen.onOptionsItemSelected(menu.findItem(R.id.Excfn7g8bh5vdqwbc));
                Intent link = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                assertEquals(screen.getString(R.string.Vlssimfqf5in34hoy), link.getDataString());

                // Resetting first means the check below can pass only on a dialog shown by this
                // selection, not on one left from an earlier screen or from open().
                ShadowAlertDialog.reset();
                screen.onOptionsItemSelected(menu.findItem(R.id.Hby99siq3));
                assertTrue(type.getSimpleName(), ShadowAlertDialog.getLatestAlertDialog().isShowing());
            }
        }
    }
}
