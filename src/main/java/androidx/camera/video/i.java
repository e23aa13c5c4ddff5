/*
 * Runnable that dispatches on p0. Value 0 treats q0 as a VideoEncoderSession, and any other value
 * treats q0 as a VideoCapture and calls o() on it.
 */
package androidx.camera.video;

import androidx.camera.core.UseCase;

public final class i implements Runnable {
    public final int p0;
    public final Object q0;

    public i(int p0, Object q0) {
        this.p0 = p0;
        this.q0 = q0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p0) {
            case 0:
                VideoEncoderSession videoEncoderSession = (VideoEncoderSession) this.q0;
                videoEncoderSession.getClass();
                throw null;
            default:
                // The VideoCapture is held as a UseCase, so o() resolves through the UseCase type.
                UseCase useCase = (VideoCapture) this.q0;
                VideoCapture.Defaults defaults = VideoCapture.y;
                useCase.o();
                return;
        }
    }
}
