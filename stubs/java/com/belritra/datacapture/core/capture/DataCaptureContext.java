// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.capture;

import java.util.ArrayList;
import java.util.List;

/** The capture context; c holds the modes attached to it. */
public class DataCaptureContext {
    public final List<DataCaptureMode> c = new ArrayList<>();
}
