// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.ui.orientation;

public enum DeviceOrientation { PORTRAIT, LANDSCAPE_RIGHT, PORTRAIT_UPSIDE_DOWN, LANDSCAPE_LEFT }
