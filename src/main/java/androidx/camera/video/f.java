/*
 * Deferred update for a VideoCapture use case. It first checks that the use case is still on the
 * camera captured when the task was created. If so, it derives a value from the SurfaceEdge for
 * that camera, stores it in videoCapture.s, hands it to the VideoOutput found in the config, and
 * then calls I().
 */
package androidx.camera.video;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.impl.VideoCaptureConfig;

public final class f implements Runnable {
    public final VideoCapture p0;
    public final SurfaceEdge q0;
    public final CameraInternal r0;
    public final VideoCaptureConfig s0;

    public f(VideoCapture p0, SurfaceEdge q0, CameraInternal r0, VideoCaptureConfig s0, Timebase timebase) {
        this.p0 = p0;
        this.q0 = q0;
        this.r0 = r0;
        this.s0 = s0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoCapture.Defaults defaults = VideoCapture.y;
        VideoCapture videoCapture = this.p0;
        // Skip if the use case has been bound to another camera meanwhile.
        if (this.r0 == videoCapture.b()) {
            // s is assigned first so that videoOutput.d gets the same value, and s is already set
            // when I() runs.
            videoCapture.s = this.q0.c(this.r0);
            VideoOutput videoOutput = (VideoOutput) this.s0.a(VideoCaptureConfig.F);
            videoOutput.d(videoCapture.s);
            videoCapture.I();
        }
    }
}
