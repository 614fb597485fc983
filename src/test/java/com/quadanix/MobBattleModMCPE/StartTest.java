/*
 * Launches the app as a launcher would through AppLauncher.launchSplash and checks the start
 * chain. The application object must be a MetricaApplication and the first activity a
 * SplashConsentActivity, which starts MainActivity and finishes itself. It must also have stored
 * the flag that OptionsMenuTest sets by hand to hide or show the privacy item.
 */
package com.quadanix.MobBattleModMCPE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsSplashWhichStoresFlagAndOpensMain() throws ClassNotFoundException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MetricaApplication);
        // launchSplash idles the main looper after setup, so work the splash posted has run before
        // these checks.
        Activity splash = AppLauncher.launchSplash();
        assertEquals(SplashConsentActivity.class, splash.getClass());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        SharedPreferences prefs = splash.getSharedPreferences("Ivimwmd9i", Activity.MODE_PRIVATE);
        // The consent stand-in reports the privacy options as required, so the item stays shown.
        assertTrue(prefs.contains("disabled_Ivimwmd9i"));
        // The default of true means this passes only when false was actually stored.
        assertFalse(prefs.getBoolean("disabled_Ivimwmd9i", true));
    }
}
