// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.frameworks.barcode.tracking;

import java.util.Map;

/** Sends tracking events to the app's framework layer through r0. */
public class BarcodeTrackingModule {
    /** Sends a named event with its payload. */
    public interface Emitter {
        void a(String name, Map<String, ?> payload);
    }

    /** The event name (a) and where it goes (f). */
    public static final class Listener {
        public final String a;
        public final Emitter f;

        public Listener(String a, Emitter f) {
            this.a = a;
            this.f = f;
        }
    }

    public final Listener r0;

    public BarcodeTrackingModule(Listener r0) {
        this.r0 = r0;
    }
}
