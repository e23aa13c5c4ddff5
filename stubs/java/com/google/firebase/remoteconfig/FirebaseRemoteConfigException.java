// Stand-in (the remote-config SDK is not served): the error a real-time update listener receives.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public enum Code { UNKNOWN }

    private final Code code;

    public FirebaseRemoteConfigException(String message) {
        super(message);
        this.code = Code.UNKNOWN;
    }

    public Code getCode() {
        return code;
    }
}
