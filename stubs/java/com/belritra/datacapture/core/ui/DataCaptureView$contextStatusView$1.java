// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.ui;

import android.content.Context;

import com.belritra.datacapture.core.internal.module.ui.ErrorOverlay;

/** Makes the status overlay of a capture view; the views made are added to the given list. */
public final class DataCaptureView$contextStatusView$1 {
    private DataCaptureView$contextStatusView$1() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ErrorOverlay c(Context context, java.util.ArrayList made) {
        ErrorOverlay overlay = new ErrorOverlay(context);
        made.add(overlay);
        return overlay;
    }
}
