// Stand-in for the marketing-cloud SDK (not served), see sfmcsdk/SFMCSdk.java: the legacy entry
// point; events tracked through it are kept in memory, nothing is sent anywhere. It is also the
// SDK's push module, whose registration keeps the contact key in memory.
package com.salesforce.marketingcloud

import com.salesforce.marketingcloud.events.Event
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class MarketingCloudSdk : PushModuleInterface() {
    val trackedEvents = mutableListOf<Event>()

    fun interface WhenReadyListener {
        fun ready(marketingCloudSdk: MarketingCloudSdk)
    }

    // account additions
    private val registrationManager = RegistrationManager()

    fun getRegistrationManager(): RegistrationManager = registrationManager

    /** The device's registration: the contact key it is known by. */
    class RegistrationManager {
        var contactKey: String? = null
            private set

        fun edit(): Editor = Editor(this)

        class Editor(private val manager: RegistrationManager) {
            private var contactKey: String? = manager.contactKey

            fun setContactKey(contactKey: String?): Editor {
                this.contactKey = contactKey
                return this
            }

            fun commit(): Boolean {
                manager.contactKey = contactKey
                return true
            }
        }
    }

    companion object {
        private val instance = MarketingCloudSdk()

        @JvmStatic
        fun getInstance(): MarketingCloudSdk = instance
    }
}
