package com.quadanix.MobBattleModMCPE;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a launcher would and prints the screen it lands on:
 * mvn test -Dtest=AppLauncher. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** Starts the launcher activity from the app's launch intent and runs the main looper. */
    static Activity launchSplash() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity screen = start(shadowOf(launchSplash()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Landed on " + screen.getClass().getSimpleName());
        ViewGroup entries = screen.findViewById(R.id.the0ypjvdfj4q7pk);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button button = (Button) ((ViewGroup) entries.getChildAt(i)).getChildAt(0);
            System.out.println((i + 1) + ". " + button.getText());
        }
    }
}
