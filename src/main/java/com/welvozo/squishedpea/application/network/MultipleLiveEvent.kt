package com.welvozo.squishedpea.application.network

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.account.view.ObserverDispatcher

/**
 * A live event that reaches every observer once: each value set is delivered to each observer a
 * single time, and an observer that starts observing later doesn't get the old value again.
 */
class MultipleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = mutableMapOf<Observer<*>, Boolean>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        pending[observer] = false
        val dispatcher = ObserverDispatcher(8, this, observer)
        super.observe(owner, Observer<T> { value -> dispatcher.invoke(value) })
    }

    @MainThread
    override fun setValue(value: T) {
        pending.keys.forEach { pending[it] = true }
        super.setValue(value)
    }

    companion object {
        /** Hands [value] to [observer] when a value is waiting for it; returns whether it did. */
        @Suppress("UNCHECKED_CAST")
        fun notifyObserver(liveEvent: MultipleLiveEvent<*>, observer: Observer<*>, value: Any?): Boolean {
            if (liveEvent.pending[observer] != true) return false
            liveEvent.pending[observer] = false
            (observer as Observer<Any?>).onChanged(value)
            return true
        }
    }
}
