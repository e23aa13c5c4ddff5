// Stand-in for the consent SDK's logger (the SDK is not served): writes to the Android log.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {}

    /** Logs message under tag at the given android.util.Log priority (3 debug, 4 info, 6 error). */
    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}
