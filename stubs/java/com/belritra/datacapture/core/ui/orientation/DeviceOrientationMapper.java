// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.ui.orientation;

import android.view.Surface;

public final class DeviceOrientationMapper {
    private DeviceOrientationMapper() {}

    /** The orientation for a display rotation (Surface.ROTATION_*). */
    public static DeviceOrientation a(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90: return DeviceOrientation.LANDSCAPE_RIGHT;
            case Surface.ROTATION_180: return DeviceOrientation.PORTRAIT_UPSIDE_DOWN;
            case Surface.ROTATION_270: return DeviceOrientation.LANDSCAPE_LEFT;
            default: return DeviceOrientation.PORTRAIT;
        }
    }
}
