// Stand-in (the marketing-cloud SDK is not served): whether the user turned marketing push on.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public class PushMessageManager {
    private boolean pushEnabled;

    public void enablePush() {
        pushEnabled = true;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }
}
