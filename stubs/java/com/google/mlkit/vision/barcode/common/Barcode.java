// Stand-in for ML Kit's detected barcode (ML Kit is not served): the decoded text and its format.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    private final String rawValue;
    private final String format;

    public Barcode(String rawValue, String format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() { return rawValue; }

    /** The symbology, by ZXing's name for it (e.g. "EAN_13", "UPC_A", "QR_CODE"). */
    public String getFormat() { return format; }
}
