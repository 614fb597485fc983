/*
 * Opens MobInfoActivity with id 3 and checks the image picked for that id, the description text,
 * and that its button starts PackLoadingActivity with the three extras unchanged.
 */
package com.quadanix.MobBattleModMCPE;

import static com.quadanix.MobBattleModMCPE.Screens.assertImage;
import static com.quadanix.MobBattleModMCPE.Screens.assertOpened;
import static com.quadanix.MobBattleModMCPE.Screens.open;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobInfoActivityTest {

    @Test
    public void showsImageOneAndDescriptionAndOpensPackLoading() {
        MobInfoActivity info = open(MobInfoActivity.class, "Creeper Battle", "Creepers charge.", "3");
        assertImage(info, "b9shkxz6bsuz3one");
        assertEquals("Creepers charge.", ((TextView) info.findViewById(R.id.gmwubsgog84ieybw)).getText().toString());
        // No idle() follows, so the test expects this start to happen on the click itself, with no
        // interstitial before it.
        info.findViewById(R.id.q5ofcvwgkytirmt).performClick();
        assertOpened(info, PackLoadingActivity.class, "Creeper Battle", "Creepers charge.", "3");
    }
}
