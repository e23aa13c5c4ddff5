/*
 * Exposes one SharedPreferences key as LiveData, starting from the stored value or the default.
 * While observed, it subscribes to a shared subject of change notices, keeps those that
 * LivePreferenceFunction accepts, and rereads the key on the main thread. The subscription is
 * dropped when the last observer leaves.
 */
package com.welvozo.squishedpea.utils.sharedpreference

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import R.LivePreferenceFunction

class LivePreference<T>(private val updates: PublishSubject<Any>,
                        private val preferences: SharedPreferences,
                        val key: String?,
                        val defaultValue: Any?,
                        looper: Looper) : MutableLiveData<T>() {
    @Suppress("UNCHECKED_CAST")
    private var currentValue: T? = preferences.all[key] as T? ?: defaultValue as T?
    private var subscription: Disposable? = null

    /** The preferences this value reads (LivePreferenceFunction reads them back). */
    val sharedPreferences: SharedPreferences get() = preferences

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        // On the given looper the value is set at once; from any other thread it is posted
        // instead.
        if (Looper.myLooper() == looper) {
            setValue(currentValue)
        } else {
            postValue(currentValue)
        }
    }

    override fun onActive() {
        super.onActive()

        // No subscription exists while inactive, so a change made in that time is picked up here
        // when the value becomes active again.
        if (currentValue != (preferences.all[key] ?: defaultValue)) {
            @Suppress("UNCHECKED_CAST")
            currentValue = (preferences.all[key] ?: defaultValue) as T?

            postValue(currentValue)
        }
        subscription = updates
                .filter { LivePreferenceFunction(this as LivePreference<Any>, 0).invoke(it.toString()) as Boolean }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (defaultValue != null) {
                        @Suppress("UNCHECKED_CAST")
                        currentValue = (preferences.all[key] ?: defaultValue) as T
                    } else{
                        @Suppress("UNCHECKED_CAST")
                        currentValue = preferences.getString(key, null) as T
                    }
                    setValue(currentValue)
                }
    }

    override fun onInactive() {
        super.onInactive()

        subscription?.dispose()
    }
}
