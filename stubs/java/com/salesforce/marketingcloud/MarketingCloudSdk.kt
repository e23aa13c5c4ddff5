// Stand-in for the marketing-cloud SDK (not served), see sfmcsdk/SFMCSdk.java: the legacy entry
// point; events tracked through it are kept in memory, nothing is sent anywhere.
package com.salesforce.marketingcloud

import com.salesforce.marketingcloud.events.Event

class MarketingCloudSdk {
    val trackedEvents = mutableListOf<Event>()

    fun interface WhenReadyListener {
        fun ready(marketingCloudSdk: MarketingCloudSdk)
    }
}
