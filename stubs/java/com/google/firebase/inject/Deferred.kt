// Stand-in for Firebase's deferred dependency: the handler runs once the value's provider is there.
package com.google.firebase.inject

interface Deferred<T> {
    fun whenAvailable(handler: DeferredHandler<T>)

    fun interface DeferredHandler<T> {
        fun handle(provider: Provider<T>)
    }
}
