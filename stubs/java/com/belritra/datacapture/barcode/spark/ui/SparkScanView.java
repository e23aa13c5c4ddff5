// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.spark.ui;

import android.content.Context;
import android.widget.RelativeLayout;

/** The scan view. */
public class SparkScanView extends RelativeLayout {
    public final SparkScanViewState y0 = new SparkScanViewState();

    public SparkScanView(Context context) {
        super(context);
    }
}
