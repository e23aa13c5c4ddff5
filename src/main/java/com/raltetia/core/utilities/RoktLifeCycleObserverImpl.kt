/*
 * Turns an injected Lifecycle into one-shot resume and destroy callbacks. Handlers can be
 * registered from any thread into two sets guarded by the instance lock, while the observer itself
 * is attached later on the main looper. Each resume runs every pending resume handler and then
 * drops them, so a handler must register again to hear the next resume. Destroy runs the destroy
 * handlers, clears both sets and detaches the observer.
 */
package com.raltetia.core.utilities

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.raltetia.common.api.DestroyLifecycleHandler
import com.raltetia.common.api.ResumeLifecycleHandler
import com.raltetia.common.api.RoktLifeCycleObserver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Suppress("UnsafeCallOnNullableType", "TooGenericExceptionCaught", "SwallowedException")
class RoktLifeCycleObserverImpl @Inject constructor(
    context: Context,
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver, RoktLifeCycleObserver {

    private val resumeHandlers: MutableSet<ResumeLifecycleHandler> = mutableSetOf()
    private val destroyHandlers: MutableSet<DestroyLifecycleHandler> = mutableSetOf()

    init {
        // Observers must be added on the main thread
        Handler(context.mainLooper).post {
            // addObserver brings a new observer up to the current state, so if the lifecycle is
            // already resumed, onResume fires right away.
            lifecycle.addObserver(this@RoktLifeCycleObserverImpl)
        }
    }

    override fun onScopeCreated(destroyHandler: DestroyLifecycleHandler) {
        synchronized(this) {
            destroyHandlers.add(destroyHandler)
        }
    }

    override fun registerResumeHandler(resumeHandler: ResumeLifecycleHandler) {
        synchronized(this) {
            resumeHandlers.add(resumeHandler)
        }
    }

    override fun unregisterResumeHandler(resumeHandler: ResumeLifecycleHandler) {
        synchronized(this) {
            resumeHandlers.remove(resumeHandler)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(this) {
            destroyHandlers.forEach { it.destroy() }
            // Pending resume handlers are discarded without being called.
            resumeHandlers.clear()
            destroyHandlers.clear()
            lifecycle.removeObserver(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        synchronized(this) {
            resumeHandlers.forEach { it.resume() }
            resumeHandlers.clear()
        }
    }
}
