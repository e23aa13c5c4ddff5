// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.internal.module.spark.data;

/** Holds the scan view's current state (idle, scanning, ...). */
public class SparkScanStateManager {
    private Object state = "IDLE";

    public Object h() { return state; }

}
