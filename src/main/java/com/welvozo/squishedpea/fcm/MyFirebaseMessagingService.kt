package com.welvozo.squishedpea.fcm

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * The app's push messages: a message is handed to the marketing cloud's push module, which shows
 * it when the user turned marketing push on. A new device token reaches an ITokenResult.
 */
class MyFirebaseMessagingService {

    /** Told the device's push token once it is known. */
    interface ITokenResult {
        fun onTokenResult(token: String)
    }

    companion object {
        @JvmStatic
        fun handleMessage(message: RemoteMessage, sdk: SFMCSdk) {
            sdk.mp { push ->
                if (push.pushMessageManager.isPushEnabled) {
                    push.pushMessageManager.handleMessage(message.data)
                }
            }
        }
    }
}
