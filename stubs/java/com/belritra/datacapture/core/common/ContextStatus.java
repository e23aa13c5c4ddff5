// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.common;

/** The capture context's status: a message and a code (see NativeContextStatusCompat). */
public final class ContextStatus {
    public final String a;
    public final int b;

    public ContextStatus(String message, int code) {
        this.a = message;
        this.b = code;
    }
}
