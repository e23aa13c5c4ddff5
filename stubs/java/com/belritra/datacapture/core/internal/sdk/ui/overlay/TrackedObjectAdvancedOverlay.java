// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.ui.overlay;

import android.view.View;

/** Places app views over tracked barcodes: s0 is the view, r0 the capture view, w0 is told. */
public class TrackedObjectAdvancedOverlay {
    /** Told each new place of the view. */
    public interface Listener {
        void c(Transformation transformation);
    }

    public View s0;
    public View r0;
    public final Listener w0;

    public TrackedObjectAdvancedOverlay(Listener w0) {
        this.w0 = w0;
    }
}
