// Stand-in (the remote-config SDK is not served): what addOnConfigUpdateListener returns.
package com.google.firebase.remoteconfig;

public class ConfigUpdateListenerRegistration {
    public void remove() {
    }
}
