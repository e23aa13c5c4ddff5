/*
 * A VideoOutput whose b only calls c() on each incoming SurfaceRequest and does nothing else.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public final class h_2 implements VideoOutput {
    @Override // androidx.camera.video.VideoOutput
    public final void b(SurfaceRequest surfaceRequest) {
        surfaceRequest.c();
    }
}
