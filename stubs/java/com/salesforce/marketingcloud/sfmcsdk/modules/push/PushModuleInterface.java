// Stand-in (the marketing-cloud SDK is not served): the push module; it only holds the push switch.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public class PushModuleInterface {
    private final PushMessageManager pushMessageManager = new PushMessageManager();

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
