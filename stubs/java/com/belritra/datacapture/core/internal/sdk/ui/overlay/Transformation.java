// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.ui.overlay;

import android.view.View;

/** Where a view sits within the capture view, in pixels. */
public final class Transformation {
    public final int x;
    public final int y;

    private Transformation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static final class Companion {
        private Companion() {}

        public static Transformation a(View view, View captureView) {
            int[] at = new int[2];
            int[] origin = new int[2];
            view.getLocationInWindow(at);
            captureView.getLocationInWindow(origin);
            return new Transformation(at[0] - origin[0], at[1] - origin[1]);
        }
    }
}
