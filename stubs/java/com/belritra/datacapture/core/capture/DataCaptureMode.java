// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.capture;

/** A capture mode; d(context) attaches it to a context, d(null) detaches it. */
public interface DataCaptureMode {
    void d(DataCaptureContext context);
}
