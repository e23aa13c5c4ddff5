// Stand-in for the marketing-cloud SDK (not served): the push module, whose registration keeps the
// contact key in memory; nothing is sent anywhere.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

public class MarketingCloudSdk extends PushModuleInterface {
    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();
    private final RegistrationManager registrationManager = new RegistrationManager();

    public static MarketingCloudSdk getInstance() {
        return INSTANCE;
    }

    /** The events tracked through this entry point, in order (see events/Event.a). */
    public final java.util.List<com.salesforce.marketingcloud.events.Event> trackedEvents = new java.util.ArrayList<>();

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk marketingCloudSdk);
    }

    /** The device's registration: the contact key it is known by. */
    public static class RegistrationManager {
        private String contactKey;

        public String getContactKey() {
            return contactKey;
        }

        public Editor edit() {
            return new Editor(this);
        }

        public static class Editor {
            private final RegistrationManager manager;
            private String contactKey;

            Editor(RegistrationManager manager) {
                this.manager = manager;
                this.contactKey = manager.contactKey;
            }

            public Editor setContactKey(String contactKey) {
                this.contactKey = contactKey;
                return this;
            }

            public boolean commit() {
                manager.contactKey = contactKey;
                return true;
            }
        }
    }
}
