// Stand-in (the marketing-cloud SDK is not served): whether the user turned marketing push on.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public class PushMessageManager {
    private boolean pushEnabled;

    public void enablePush() {
        pushEnabled = true;
    }

    private final java.util.List<java.util.Map<String, String>> handledMessages = new java.util.ArrayList<>();

    /** Takes a push message's data to show; the messages taken so far stay in order. */
    public void handleMessage(java.util.Map<String, String> data) {
        handledMessages.add(data);
    }

    public java.util.List<java.util.Map<String, String>> getHandledMessages() {
        return handledMessages;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }
}
