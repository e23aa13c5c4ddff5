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
    private val wrappers = mutableMapOf<Observer<in T>, Observer<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        pending[observer] = false
        val dispatcher = ObserverDispatcher(8, this, observer)
        val wrapper = Observer<T> { value -> dispatcher.invoke(value) }
        wrappers[wrapper] = observer
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapped = wrappers.filter { it.key == observer || it.value == observer }
        if (wrapped.isEmpty()) {
            super.removeObserver(observer)
            return
        }
        wrapped.forEach { (wrapper, original) ->
            wrappers.remove(wrapper)
            if (!wrappers.containsValue(original)) pending.remove(original)
            super.removeObserver(wrapper)
        }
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
