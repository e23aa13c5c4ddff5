// Stand-in for the push SDK (not served at the version asked): there is no push service; the
// device has no push registration, so getDeviceState() answers null, and tags are kept in memory.
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    private static final Map<String, String> tags = new HashMap<>();

    /** The device's push registration; none without the push service. */
    public static OSDeviceState getDeviceState() {
        return null;
    }

    /** Log levels of the push SDK's own log. */
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** The push SDK's log lines, kept in memory. */
    public static final java.util.List<String> logLines = new java.util.ArrayList<>();

    public static void onesignalLog(LOG_LEVEL level, String message) {
        logLines.add(level + ": " + message);
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }
}
