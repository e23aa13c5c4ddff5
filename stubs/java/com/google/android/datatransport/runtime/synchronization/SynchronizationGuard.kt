// Stand-in for the data transport's lock around its event store: a critical section runs under it.
package com.google.android.datatransport.runtime.synchronization

interface SynchronizationGuard {
    fun <T> runCriticalSection(section: CriticalSection<T>): T = synchronized(this) { section.execute() }

    fun interface CriticalSection<T> {
        fun execute(): T
    }
}
