// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core;

import android.os.Handler;

/** A listener of camera switches, with the thread (b()) it is told on. */
public interface N0 {
    Handler b();

    void a(Object operation);
}
