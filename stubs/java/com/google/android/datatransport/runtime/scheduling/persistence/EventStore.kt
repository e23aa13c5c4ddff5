// Stand-in for the data transport's event store: m() drops the events that are too old and says
// how many went.
package com.google.android.datatransport.runtime.scheduling.persistence

class EventStore {
    var storedEvents = 0
    var expiredEvents = 0

    fun m(): Int {
        val dropped = expiredEvents
        storedEvents -= dropped
        expiredEvents = 0
        return dropped
    }
}
