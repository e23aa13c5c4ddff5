// Stand-in for ML Kit's scanner factory (ML Kit is not served): its scanner decodes with ZXing.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanning {
    private BarcodeScanning() {}

    public static BarcodeScanner getClient() {
        return new ZxingScanner();
    }

    private static final class ZxingScanner implements BarcodeScanner {
        private final MultiFormatReader reader = new MultiFormatReader();
        private boolean closed;

        ZxingScanner() {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            reader.setHints(hints);
        }

        @Override
        public synchronized Task<List<Barcode>> process(InputImage image) {
            if (closed) return Tasks.forException(new IllegalStateException("The scanner is closed"));
            // The frame's rotation goes unused here, while ML Kit turns the frame upright by it
            // before detecting.
            LuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(), image.getRowStride(),
                    image.getLuminance().length / image.getRowStride(), 0, 0, image.getWidth(), image.getHeight(), false);
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                // At most one barcode per frame here; ML Kit's scanner lists each barcode it
                // finds.
                return Tasks.forResult(Collections.singletonList(
                        new Barcode(result.getText(), result.getBarcodeFormat().name())));
            } catch (NotFoundException e) {
                return Tasks.forResult(Collections.<Barcode>emptyList());
            } finally {
                reader.reset();
            }
        }

        @Override
        public synchronized void close() {
            closed = true;
        }
    }
}
