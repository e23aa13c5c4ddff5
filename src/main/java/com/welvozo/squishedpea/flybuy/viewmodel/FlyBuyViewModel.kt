package com.welvozo.squishedpea.flybuy.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.utils.SingleLiveEvent

/**
 * Pickup arrival through the curbside SDK: the sheet's state, events and results, whether the
 * shopper is subscribed to arrival updates, and the pickup preferences to save for the [user].
 */
class FlyBuyViewModel(val user: User, private val application: Application) : ViewModel() {

    /** The app's context, for the curbside SDK's customer calls. */
    val appContext: Context
        get() = application

    /** The arrival sheet's state as the SDK reports it. */
    val stateLiveData = MutableLiveData<Any?>()

    /** One-off events of the arrival flow. */
    val eventLiveData = SingleLiveEvent<Any?>()

    /** The outcome of the last arrival request. */
    val resultLiveData = MutableLiveData<Any?>()

    /** Emits once a pickup order request has been handled. */
    val getPickupStatus = SingleLiveEvent<Boolean>()

    /** Whether the shopper gets arrival updates for the order. */
    val subscriptionState = MutableLiveData<Boolean>()

    /** Pickup preferences (phone, car, customer token) to save to the profile. */
    val preferenceUpdates = MutableLiveData<List<UserPreferenceUpdateData>>()

    /** Saves [preferences] for the pickup order and reports the order as handled. */
    fun pickupOrder(preferences: List<UserPreferenceUpdateData>) {
        preferenceUpdates.postValue(preferences)
        getPickupStatus.postValue(true)
    }
}
