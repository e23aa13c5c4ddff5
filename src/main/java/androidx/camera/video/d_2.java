/*
 * Cancellation task for a stream-update future, registered on the completer by b_2. It checks the
 * thread, sets the AtomicBoolean it shares with the VideoCapture$2 callback, and then passes that
 * callback to builder.n. The three fields are stored as Object and cast back in run.
 */
package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.core.util.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 implements Runnable {
    public final Object p0;
    public final Object q0;
    public final Object r0;

    public d_2(AtomicBoolean p0, SessionConfig.Builder q0, Object r0) {
        this.p0 = p0;
        this.q0 = q0;
        this.r0 = r0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.p0;
        SessionConfig.Builder builder = (SessionConfig.Builder) this.q0;
        CameraCaptureCallback cameraCaptureCallback = (CameraCaptureCallback) this.r0;
        VideoCapture.Defaults defaults = VideoCapture.y;
        // The thread check runs first, so a call from the wrong thread fails before the flag or
        // the builder is touched.
        Preconditions.g("Surface update cancellation should only occur on main thread.", Threads.b());
        // The flag is raised before builder.n is called, so the callback can already read true by
        // then.
        atomicBoolean.set(true);
        builder.n(cameraCaptureCallback);
    }
}
