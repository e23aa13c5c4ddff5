// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.internal.module.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows the capture context's error over the camera preview. */
public class ErrorOverlay extends FrameLayout {
    public final TextView p0;

    public ErrorOverlay(Context context) {
        super(context);
        p0 = new TextView(context);
        addView(p0);
        setVisibility(INVISIBLE);
    }
}
