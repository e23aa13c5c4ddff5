// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.spark.ui;

import android.os.Handler;
import android.os.Looper;

/** Stops scanning after a delay: clear() cancels, x(delay, restart) starts again. */
public class SparkScanTimeout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable onTimeout;
    private boolean running;

    public SparkScanTimeout(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    public void clear() {
        handler.removeCallbacks(onTimeout);
        running = false;
    }

    public void x(long delayMillis, boolean restart) {
        if (running && !restart) return;
        handler.removeCallbacks(onTimeout);
        handler.postDelayed(onTimeout, delayMillis);
        running = true;
    }
}
