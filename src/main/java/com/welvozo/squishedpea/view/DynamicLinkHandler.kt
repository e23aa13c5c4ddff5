/*
 * Callback for Firebase pending dynamic link data: it logs the link and passes it, with the
 * forceNavigate flag fixed at construction, to the activity's deep-link handling. A null result
 * does nothing.
 */
package com.welvozo.squishedpea.view

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import timber.log.Timber

class DynamicLinkHandler(val activity: MainActivity, val forceNavigate: Boolean) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val pendingDynamicLinkData = p1 as PendingDynamicLinkData?
        pendingDynamicLinkData?.let {

            val deepLink = pendingDynamicLinkData.link
            Timber.d("Received Firebase Dynamic Link: $deepLink")
            activity.handleDeepLink(
                forceNavigate,
                pendingDynamicLinkData.link)
        }
    }
}
