// Stand-in for ML Kit's barcode scanner (ML Kit is not served): decodes the frame with ZXing.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable {
    /** Finds the barcodes in the frame; an empty list when there is none. */
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
