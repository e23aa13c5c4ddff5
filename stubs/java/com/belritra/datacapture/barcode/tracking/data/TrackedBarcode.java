// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.tracking.data;

import org.json.JSONException;
import org.json.JSONObject;

/** A barcode followed across frames: its id and its data. */
public class TrackedBarcode {
    private final int identifier;
    private final String data;

    public TrackedBarcode(int identifier, String data) {
        this.identifier = identifier;
        this.data = data;
    }

    /** As JSON: {"identifier": .., "data": ..}. */
    public String c() {
        try {
            return new JSONObject().put("identifier", identifier).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
