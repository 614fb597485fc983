/*
 * Checks under Robolectric that each helper called here on
 * ProcessUtils$$ExternalSyntheticApiModelOutline0 builds or changes the platform object its name
 * points to, by reading the result back through the platform's own getters or fields. One test
 * covers the builders, the class loader and the layout setter. The other builds a
 * SystemForegroundService and checks that its shadow recorded the notification and id passed to
 * startForeground. The two tests share no state.
 */
package androidx.work.impl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.media.MediaCodec;
import android.media.metrics.TrackChangeEvent;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsOutlineTest {

    @Test
    public void wrappersBuildTheObjectsTheyName() {
        // The two counts differ (1 and 9), so the asserts below would fail if encrypt and skip
        // blocks were swapped.
        MediaCodec.CryptoInfo.Pattern pattern = ProcessUtils$$ExternalSyntheticApiModelOutline0.newCryptoInfoPattern(1, 9);
        assertEquals(1, pattern.getEncryptBlocks());
        assertEquals(9, pattern.getSkipBlocks());
        assertNotNull(ProcessUtils$$ExternalSyntheticApiModelOutline0.newNetworkEventBuilder().build());
        assertNotNull(ProcessUtils$$ExternalSyntheticApiModelOutline0.newPlaybackMetricsBuilder().build());
        assertNotNull(ProcessUtils$$ExternalSyntheticApiModelOutline0.newPlaybackStateEventBuilder().build());
        // Reading the track type back from the built event shows that the builder kept its
        // constructor argument.
        assertEquals(TrackChangeEvent.TRACK_TYPE_VIDEO,
                ProcessUtils$$ExternalSyntheticApiModelOutline0.newTrackChangeEventBuilder(TrackChangeEvent.TRACK_TYPE_VIDEO).build().getTrackType());
        ClassLoader parent = getClass().getClassLoader();
        // Only the parent link is checked, and assertSame requires that exact loader instance to
        // come back; the path argument is an empty string.
        assertSame(parent, ProcessUtils$$ExternalSyntheticApiModelOutline0.newDelegateLastClassLoader("", parent).getParent());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        ProcessUtils$$ExternalSyntheticApiModelOutline0.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
    }

    @Test
    public void startForegroundPutsTheServiceInTheForeground() {
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification();
        // assertSame on the notification and the id 7 below tie the shadow's record to this call's
        // arguments rather than to any earlier foreground start.
        ProcessUtils$$ExternalSyntheticApiModelOutline0.startForeground(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
    }
}
