// Stand-in for the push SDK (not served): a device's push registration.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    public OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The push service's id of this device. */
    public String getUserId() {
        return userId;
    }
}
