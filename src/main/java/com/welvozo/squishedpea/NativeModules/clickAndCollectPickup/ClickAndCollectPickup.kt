package com.welvozo.squishedpea.NativeModules.clickAndCollectPickup

import com.facebook.react.bridge.Promise
import com.radiusnetworks.flybuy.sdk.data.common.SdkError

/**
 * The React Native side's click-and-collect pickup module: the curbside-pickup SDK's answers go
 * back to the caller through its Promise (see PickupCallbackRouter case 0).
 */
class ClickAndCollectPickup {

    companion object {
        /** An SDK error rejects the promise; otherwise it resolves with the items, none as empty. */
        fun onSdkResult(module: ClickAndCollectPickup, promise: Promise, result: List<Any?>?, error: SdkError?) {
            if (error != null) {
                promise.reject("FLYBUY_ERROR", error.userError())
            } else {
                promise.resolve(result.orEmpty())
            }
        }
    }
}
