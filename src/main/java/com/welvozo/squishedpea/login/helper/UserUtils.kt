/*
 * Static helpers that hand the user's identity to the Salesforce Marketing Cloud SDK and send
 * key/value tags to OneSignal.
 */
package com.welvozo.squishedpea.login.helper

import com.onesignal.OneSignal
import com.welvozo.squishedpea.application.RemoteConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class UserUtils constructor(val remoteConfig: RemoteConfig) {
    companion object {
        @JvmStatic
        fun updateThirdPartyServices(user: User, sfmcSdk: SFMCSdk) {
            sfmcSdk.identity.setProfileId(user.contactKey)
            // Passes a listener whose ready callback also sets the same contact key on the push
            // registration manager.
            sfmcSdk.mp(ThirdPartyServicesReadyListener(user))
        }

        @JvmStatic
        fun sendOneSignalTag(key: String?, value: String) {
            // Empty values are skipped and send no tag, while a null key is still passed on.
            if (value.length > 0) {
                OneSignal.sendTag(key, value)
            }
        }
    }
}
