package com.welvozo.squishedpea.login.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.methodselector.data.dataclass.UserPreferredData
import com.welvozo.squishedpea.type.UserPreferenceKey
import javax.inject.Inject

/**
 * The signed-in user's pickup preferences (store, car, phone, pickup token), kept on the device
 * per user, and the omni cart id of the last order.
 */
class UserProfileViewModel @Inject constructor(
    private val user: User,
    application: Application
) : ViewModel() {

    private val preferences = application.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    private val _preferredData = MutableLiveData<UserPreferredData?>()
    val getPreferredData: LiveData<UserPreferredData?> = _preferredData

    /** The same preferences, under the name the pickup dialog reads them by. */
    val userPreferenceData: LiveData<UserPreferredData?> = _preferredData

    /** The updates last saved, as the list they were given in. */
    val updateStatus = MutableLiveData<Any?>()

    val setOmniCartId = MutableLiveData<String?>()

    fun loadUserData() {
        _preferredData.value = read()
    }

    fun fetchUserProfile() = loadUserData()

    /** Saves each update under its key and publishes the preferences as they are now. */
    fun updatePreferences(updates: List<UserPreferenceUpdateData>?) {
        if (updates.isNullOrEmpty()) return
        preferences.edit().apply {
            updates.forEach { putString(key(it.preferenceKey), it.value) }
        }.apply()
        _preferredData.value = read()
        updateStatus.value = ArrayList(updates)
    }

    private fun read(): UserPreferredData = UserPreferredData(
        pickupCarType = get(UserPreferenceKey.PICKUP_CAR_TYPE),
        pickupCarColor = get(UserPreferenceKey.PICKUP_CAR_COLOR),
        pickupPhoneNumber = get(UserPreferenceKey.PICKUP_PHONE_NUMBER),
        flyBuyToken = get(UserPreferenceKey.PICKUP_CUSTOMER_TOKEN),
        phoneNumber = user.phone
    )

    private fun get(key: UserPreferenceKey): String = preferences.getString(key(key), null).orEmpty()

    private fun key(key: UserPreferenceKey): String = user.userId + "/" + key.rawValue

    /** Keeps the FlyBuy customer's token as the pickup token (the FlyBuy helper calls it). */
    fun saveFlyBuyCustomerToken(token: String) =
        updatePreferences(listOf(UserPreferenceUpdateData(UserPreferenceKey.PICKUP_CUSTOMER_TOKEN, token)))
}
