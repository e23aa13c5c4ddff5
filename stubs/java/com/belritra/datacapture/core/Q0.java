// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core;

import java.util.concurrent.atomic.AtomicReference;

/** The source of camera switch events; c holds its listener. */
public class Q0 {
    public final AtomicReference<N0> c = new AtomicReference<>();
    /** The camera in use, as last reported. */
    public Object realState;

    public static final class a_2 {
        private a_2() {}

        /** The user switched the camera. */
        public static final class b_2 {}

        /** The system switched the camera. */
        public static final class c {}
    }

    /** Tells the listener the camera really in use. */
    public static void a(N0 listener, Q0 source) {
        listener.a(source.realState);
    }
}
