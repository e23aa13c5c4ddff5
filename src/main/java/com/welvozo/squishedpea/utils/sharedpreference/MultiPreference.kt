/*
 * Declares a LiveData of string-keyed maps whose active and inactive hooks each begin with the
 * superclass call.
 */
package com.welvozo.squishedpea.utils.sharedpreference

import androidx.lifecycle.MutableLiveData

class MultiPreference<T> : MutableLiveData<Map<String, T>>() {
    override fun onActive() {
        super.onActive()
        throw NullPointerException()
    }

    override fun onInactive() {
        super.onInactive()
    }

}
