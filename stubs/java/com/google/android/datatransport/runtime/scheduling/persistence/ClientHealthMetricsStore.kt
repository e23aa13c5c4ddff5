// Stand-in for the data transport's client health metrics: c() resets them.
package com.google.android.datatransport.runtime.scheduling.persistence

class ClientHealthMetricsStore {
    var droppedEvents = 0

    fun c(): Any? {
        droppedEvents = 0
        return null
    }
}
