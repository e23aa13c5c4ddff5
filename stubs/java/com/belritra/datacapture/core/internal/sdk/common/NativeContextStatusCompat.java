// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.common;

public final class NativeContextStatusCompat {
    /** Status codes: 0 unknown, 1 success; any other code is an error. */
    public static final int UNKNOWN = 0;
    public static final int SUCCESS = 1;

    private NativeContextStatusCompat() {}

    public static boolean isSuccessOrUnknown(int code) { return code == SUCCESS || code == UNKNOWN; }
}
