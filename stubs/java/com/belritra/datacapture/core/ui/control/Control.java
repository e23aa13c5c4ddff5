// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.ui.control;

import android.view.View;

/** A control shown over the camera preview; e() is its view. */
public interface Control {
    View e();
}
