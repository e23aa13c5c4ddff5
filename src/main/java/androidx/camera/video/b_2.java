/*
 * Builds the future for a VideoCapture stream update on a session config builder. It tags the
 * builder with the completer's hash code, creates a VideoCapture$2 callback that shares an
 * AtomicBoolean with a d_2 task, registers that task on the completer, and then passes the
 * callback to builder.g. The returned string labels the future with the same tag and hash.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 implements CallbackToFutureAdapter.Resolver {
    public final Object p0;
    public final Object q0;

    public b_2(Object p0, Object q0) {
        this.p0 = p0;
        this.q0 = q0;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object i(CallbackToFutureAdapter.Completer completer) {
        VideoCapture videoCapture = (VideoCapture) this.p0;
        SessionConfig.Builder builder = (SessionConfig.Builder) this.q0;
        VideoCapture.Defaults defaults = VideoCapture.y;
        videoCapture.getClass();
        // The tag key is the stream-update name and the value is completer.hashCode(). The
        // description returned at the end uses the same hash in hex, so a hash of 255 gives
        // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
        builder.j(completer.hashCode(), "androidx.camera.video.VideoCapture.streamUpdate");
        // The flag starts false and is shared by the callback and the d_2 task, and d_2 sets it to
        // true.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        VideoCapture$2 videoCapture$2 = new VideoCapture$2(atomicBoolean, completer, builder);
        // Removes the capture callback again if the future is cancelled.
        completer.a(new d_2(atomicBoolean, builder, videoCapture$2), CameraXExecutors.a());
        // The callback reaches the builder only after the cancellation task is registered.
        builder.g(videoCapture$2);
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
    }
}
