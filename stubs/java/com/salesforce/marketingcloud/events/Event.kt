// Stand-in for the marketing-cloud SDK (not served): an analytics event; a(event, sdk) tracks it.
package com.salesforce.marketingcloud.events

import com.salesforce.marketingcloud.MarketingCloudSdk

class Event(val name: String, val attributes: Map<String, Any?> = emptyMap()) {
    companion object {
        @JvmStatic
        fun a(event: Event, sdk: MarketingCloudSdk) {
            sdk.trackedEvents.add(event)
        }
    }
}
