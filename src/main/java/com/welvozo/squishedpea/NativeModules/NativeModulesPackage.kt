/*
 * Builds the list of native module objects handed to React Native: an in-app review service bound
 * to the current activity, and a click-and-collect pickup module.
 */
package com.welvozo.squishedpea.NativeModules

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.play.core.review.ReviewManagerFactory
import com.welvozo.squishedpea.NativeModules.clickAndCollectPickup.ClickAndCollectPickup

/** The app's native modules, which the React host registers when it starts. */
class NativeModulesPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> {
        // An activity must be attached when the modules are created; if currentActivity is null,
        // !! throws NullPointerException.
        val activity = reactContext.currentActivity!!
        return listOf(
            InAppReviewService(activity, ReviewManagerFactory.create(activity)),
            ClickAndCollectPickup(),
        )
    }
}
