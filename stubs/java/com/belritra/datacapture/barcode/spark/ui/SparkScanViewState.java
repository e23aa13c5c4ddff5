// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.spark.ui;

/** The scan view's state: z0 is its scanning timeout, when one is set. */
public class SparkScanViewState {
    public SparkScanTimeout z0;
}
