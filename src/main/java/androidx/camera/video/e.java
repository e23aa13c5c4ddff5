/*
 * A single Runnable type whose action is chosen by p0; q0 holds the object acted on and r0 holds
 * an optional argument. Case 1 passes a VideoCapture$2 to builder.n in the same way d_2 does, but
 * it leaves the shared flag alone. The default case reacts to a DeferrableSurface only when it is
 * still the one held by VideoCapture.
 */
package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.Set;

public final class e implements Runnable {
    public final int p0;
    public final Object q0;
    public final Object r0;

    public e(int p0, Object q0, Object r0) {
        this.p0 = p0;
        this.q0 = q0;
        this.r0 = r0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.p0;
        // r0 is read once up front and is only used by case 1 and the default branch.
        Object obj = this.r0;
        switch (i2) {
            case 0:
                Recorder.RecordingRecord recordingRecord = (Recorder.RecordingRecord) this.q0;
                recordingRecord.getClass();
                throw null;
            case 1:
                VideoCapture$2 videoCapture$2 = (VideoCapture$2) this.q0;
                SessionConfig.Builder builder = (SessionConfig.Builder) obj;
                videoCapture$2.getClass();
                builder.n(videoCapture$2);
                return;
            case 2:
                VideoEncoderSession videoEncoderSession = (VideoEncoderSession) this.q0;
                videoEncoderSession.getClass();
                throw null;
            case 3:
                Recorder recorder = (Recorder) this.q0;
                Set set = Recorder.e;
                recorder.getClass();
                throw null;
            default:
                VideoCapture videoCapture = (VideoCapture) this.q0;
                DeferrableSurface deferrableSurface = (DeferrableSurface) obj;
                // Only react if the surface is still the current one.
                if (deferrableSurface == videoCapture.n) {
                    videoCapture.F();
                    return;
                }
                return;
        }
    }
}
