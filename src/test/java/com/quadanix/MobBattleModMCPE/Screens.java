package com.quadanix.MobBattleModMCPE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** Shared steps of the screen tests: screens are started and joined as the app itself does. */
final class Screens {
    private Screens() {
    }

    /** Builds a screen with the three extras that every screen after MainActivity reads. */
    static <T extends Activity> ActivityController<T> build(Class<T> type, String name, String description, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("Jbfr9nsprj", name)
                .putExtra("Lnbxsduvmfu", description)
                .putExtra("czysm2ek", id);
        return Robolectric.buildActivity(type, intent);
    }

    static <T extends Activity> T open(Class<T> type, String name, String description, String id) {
        return build(type, name, description, id).setup().get();
    }

    /** Makes another app's activity, answering filter, resolvable on this device. */
    static void installActivity(ComponentName activity, IntentFilter filter) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(activity);
        packageManager.addIntentFilterForActivity(activity, filter);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that from has opened to with the three extras, and returns that intent. */
    static Intent assertOpened(Activity from, Class<? extends Activity> to, String name, String description, String id) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("Jbfr9nsprj"));
        assertEquals(description, next.getStringExtra("Lnbxsduvmfu"));
        assertEquals(id, next.getStringExtra("czysm2ek"));
        return next;
    }

    static void assertImage(Activity screen, String drawableName) {
        ImageView image = screen.findViewById(R.id.qslkhk1mt546cx7);
        int expected = screen.getResources().getIdentifier(drawableName, "drawable", screen.getPackageName());
        assertTrue(expected != 0);
        assertEquals(expected, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** Presses start and lets the worker thread's count run until continue appears. */
    static void countToEnd(Activity screen, int startButtonId) throws InterruptedException {
        screen.findViewById(startButtonId).performClick();
        View continueButton = screen.findViewById(R.id.s2uhhegx1);
        for (int i = 0; i < 2000 && continueButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(5);
            idle();
        }
        assertEquals(View.VISIBLE, continueButton.getVisibility());
    }
}
