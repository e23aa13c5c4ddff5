// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode;

import android.widget.RelativeLayout;

import com.belritra.datacapture.core.ui.orientation.DeviceOrientation;

/** Places the mini preview in the corner that is top-right for the user. */
public final class x2 {
    private x2() {}

    public static void a(DeviceOrientation orientation, RelativeLayout.LayoutParams params) {
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        switch (orientation) {
            case LANDSCAPE_RIGHT:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case PORTRAIT_UPSIDE_DOWN:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case LANDSCAPE_LEFT:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            default:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }
}
