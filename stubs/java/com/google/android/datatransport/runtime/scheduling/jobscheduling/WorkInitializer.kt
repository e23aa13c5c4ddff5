// Stand-in for the data transport's start-up work: b lists the destinations with pending events
// (n0), c schedules an upload for one of them (a(context, attempt)).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.datatransport.runtime.TransportContext

class WorkInitializer {
    @JvmField val b = Store()
    @JvmField val c = Scheduler()

    class Store {
        val pending = mutableListOf<TransportContext>()

        fun n0(): Iterable<TransportContext> = pending.toList()
    }

    class Scheduler {
        val scheduled = mutableListOf<Pair<TransportContext, Int>>()

        fun a(context: TransportContext, attempt: Int) {
            scheduled += context to attempt
        }
    }
}
