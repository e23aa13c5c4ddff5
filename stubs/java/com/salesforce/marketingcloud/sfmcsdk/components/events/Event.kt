// Stand-in for the marketing-cloud SDK (not served): an event of the newer SDK entry point.
package com.salesforce.marketingcloud.sfmcsdk.components.events

class Event(val name: String, val attributes: Map<String, Any?> = emptyMap())
