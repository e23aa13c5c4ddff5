// Stand-in for Firebase's shared executors (see com/google/firebase/components/Registrars.kt): the
// background, lite and blocking executors, made when first asked for.
package com.google.firebase.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Provider

object ExecutorsRegistrar {
    @JvmField val a: Provider<ExecutorService> = lazyProvider { Executors.newFixedThreadPool(4) }
    @JvmField val b: Provider<ExecutorService> = lazyProvider { Executors.newCachedThreadPool() }
    @JvmField val c: Provider<ExecutorService> = lazyProvider { Executors.newSingleThreadExecutor() }

    private fun lazyProvider(make: () -> ExecutorService): Provider<ExecutorService> {
        val value by lazy(make)
        return Provider { value }
    }
}
