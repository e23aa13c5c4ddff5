// Stand-in for the data transport's uploader; i is its client health metrics counter, a() resets it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

class Uploader {
    @JvmField val i = Counter()

    class Counter {
        var value = 0

        fun a() {
            value = 0
        }
    }
}
