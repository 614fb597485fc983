/*
 * Checks PackLoadingActivity's start, count and continue flow for ids 2 and 5, and its handling of
 * an id with no asset. Start is expected to copy packages/<id>.mcpack from the assets into the
 * files directory under the pack name; the counter reads 100% and a finished string shows once
 * continue appears. Continue shows the held interstitial first, so ProgressActivity starts only
 * after idle(). For id 9 the test expects no file under the pack name.
 */
package com.quadanix.MobBattleModMCPE;

import static com.quadanix.MobBattleModMCPE.Screens.assertImage;
import static com.quadanix.MobBattleModMCPE.Screens.assertOpened;
import static com.quadanix.MobBattleModMCPE.Screens.countToEnd;
import static com.quadanix.MobBattleModMCPE.Screens.idle;
import static com.quadanix.MobBattleModMCPE.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PackLoadingActivityTest {

    @Test
    public void startCopiesThePackAndCountsThenContinueOpensProgress() throws Exception {
        // Two ids show that the image, title and copied asset all follow the id extra.
        for (String id : new String[]{"2", "5"}) {
            PackLoadingActivity screen = open(PackLoadingActivity.class, "Pack " + id, "Title " + id, id);
            assertImage(screen, "b9shkxz6bsuz" + id + "one");
            assertEquals("Title " + id, ((TextView) screen.findViewById(R.id.gmwubsgog84ieybw)).getText().toString());

            // countToEnd polls up to 2000 times with 5 ms sleeps, so the count must finish within
            // about 10 seconds.
            countToEnd(screen, R.id.ev6rtrwbblsa);
            try (InputStream asset = screen.getAssets().open("packages/" + id + ".mcpack")) {
                // The comparison is byte for byte, and the file is named after the name extra, for
                // example "Pack 2", not after the id.
                assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(screen.getFilesDir(), "Pack " + id).toPath()));
            }
            assertEquals("100%", ((TextView) screen.findViewById(R.id.Zmfpnbatpf7lk2)).getText().toString());
            assertEquals(screen.getString(R.string.Pobzvpyih66b), ((TextView) screen.findViewById(R.id.ogfsswjwqdot1ix)).getText().toString());

            // A held interstitial is shown first; its dismissal opens the next screen.
            screen.findViewById(R.id.s2uhhegx1).performClick();
            // shadowOf is written out in full because this file does not import it statically.
            assertNull(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
            idle();
            assertOpened(screen, ProgressActivity.class, "Pack " + id, "Title " + id, id);
        }
    }

    @Test
    public void packWithNoAssetWritesNoFile() throws Exception {
        PackLoadingActivity screen = open(PackLoadingActivity.class, "Missing pack", "Title", "9");
        countToEnd(screen, R.id.ev6rtrwbblsa);
        // The failing lookup must leave no empty or partial file behind.
        assertFalse(new File(screen.getFilesDir(), "Missing pack").exists());
    }
}
