// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.belritra.datacapture.core.internal.module.ui.ErrorOverlay;
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment;

/** The view the camera preview and the overlays are drawn in. */
public class DataCaptureView extends FrameLayout {
    public final ErrorOverlay A0;

    public DataCaptureView(Context context) {
        super(context);
        AppAndroidEnvironment.b(context);
        A0 = new ErrorOverlay(context);
        addView(A0);
    }
}
