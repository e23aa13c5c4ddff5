// Stand-in for the marketing-cloud SDK (not served). There is no marketing cloud: the SDK is always
// "ready" at once, the push module keeps its on/off state and the identity keeps the profile id,
// in memory only; nothing is sent anywhere.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public class SFMCSdk {

    private static final SFMCSdk INSTANCE = new SFMCSdk();

    private final Identity identity = new Identity();
    private final PushModuleInterface pushModule = com.salesforce.marketingcloud.MarketingCloudSdk.getInstance();

    private final java.util.List<com.salesforce.marketingcloud.sfmcsdk.components.events.Event> trackedEvents = new java.util.ArrayList<>();

    /** The events tracked so far, in order. */
    public java.util.List<com.salesforce.marketingcloud.sfmcsdk.components.events.Event> getTrackedEvents() {
        return trackedEvents;
    }


    /** b(events, sdk) tracks the events on the SDK. */
    public static final class Companion {
        public static void b(com.salesforce.marketingcloud.sfmcsdk.components.events.Event[] events, SFMCSdk sdk) {
            java.util.Collections.addAll(sdk.trackedEvents, events);
        }
    }

    public static void requestSdk(SFMCSdkReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public Identity getIdentity() {
        return identity;
    }

    public void mp(PushModuleReadyListener listener) {
        listener.ready(pushModule);
    }

    public static class Identity {
        private String profileId;

        public void setProfileId(String profileId) {
            this.profileId = profileId;
        }

        public String getProfileId() {
            return profileId;
        }
    }
}
