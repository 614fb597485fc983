/*
 * Static forwarders that each build one Android platform object or make one platform call, passing
 * arguments straight through without checks; they keep no state and can be called in any order.
 */
package androidx.work.impl.utils;

import androidx.work.impl.foreground.SystemForegroundService;

/** Out-of-line wrappers around API-level-specific constructors and calls. */
public final class ProcessUtils$$ExternalSyntheticApiModelOutline0 {
    /**
     * Arguments keep their order, encrypted block count then skipped block count, so swapping them
     * inverts the pattern.
     */
    public static android.media.MediaCodec.CryptoInfo.Pattern newCryptoInfoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new android.media.MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    /**
     * The fourth argument selects the three-argument overload, which also declares the service's
     * foreground type.
     */
    public static void startForeground(SystemForegroundService service, int notificationId, android.app.Notification notification, int foregroundServiceType) {
        service.startForeground(notificationId, notification, foregroundServiceType);
    }

    public static android.media.metrics.NetworkEvent.Builder newNetworkEventBuilder() {
        return new android.media.metrics.NetworkEvent.Builder();
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void noOp() {
    }

    public static android.media.metrics.PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new android.media.metrics.PlaybackMetrics.Builder();
    }

    public static android.media.metrics.PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new android.media.metrics.PlaybackStateEvent.Builder();
    }

    public static android.media.metrics.TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new android.media.metrics.TrackChangeEvent.Builder(trackType);
    }

    /**
     * This loader searches its own dex path before delegating to the parent.
     */
    public static dalvik.system.DelegateLastClassLoader newDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new dalvik.system.DelegateLastClassLoader(dexPath, parent);
    }

    public static void setLayoutInDisplayCutoutMode(android.view.WindowManager.LayoutParams layoutParams, int value) {
        // Mutates the caller's params object in place rather than returning a copy.
        layoutParams.layoutInDisplayCutoutMode = value;
    }
}
