/*
 * Once the Marketing Cloud push module reports ready, this listener writes the user's contact key
 * into its registration manager and commits the edit.
 */
package com.welvozo.squishedpea.login.helper

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

internal class ThirdPartyServicesReadyListener constructor(private val user: User) : PushModuleReadyListener {
    override fun ready(pushModule: PushModuleInterface) {
        (pushModule as MarketingCloudSdk).getRegistrationManager().edit().apply {
            setContactKey(user.contactKey)
            commit()
        }
    }
}
