// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview;

import android.content.Context;
import android.view.View;

import com.belritra.datacapture.barcode.internal.module.spark.data.SparkScanStateManager;
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningMode;
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment;

/** The small camera preview of the scan view. */
public class SparkScanViewMiniPreview extends View {
    /** Places the preview; set once the preview is attached to its scan view. */
    public Object s0;
    public final SparkScanStateManager q0;
    private SparkScanScanningMode mode;
    private Object state;

    public SparkScanViewMiniPreview(Context context, SparkScanStateManager stateManager) {
        super(context);
        AppAndroidEnvironment.b(context);
        this.q0 = stateManager;
    }

    /** Applies the scanning mode before the preview is placed. */
    public void e(SparkScanScanningMode mode) { this.mode = mode; }

    /** Applies the scanning mode after the preview is placed. */
    public void d(SparkScanScanningMode mode) { this.mode = mode; }

    /** Shows the given state of the scan view. */
    public void g(Object state) { this.state = state; }
}
