package com.welvozo.squishedpea.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.welvozo.squishedpea.GetUserProfileQuery
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The account landing screen: the signed-in state, the account's e-mail and loyalty card as the
 * server keeps them, and the screen's scroll offset across pause and resume.
 */
class UserAccountViewModel @Inject constructor(
    private val serverClient: Lazy<ApolloClient>,
    val userRepository: User,
    serviceLocation: ServiceLocation
) : ViewModel() {

    /** The zip code and store number of the shopper's chosen location. */
    class DataStore(private val serviceLocation: ServiceLocation) {
        fun getZipCodeAndStoreNumber(): Pair<String, String>? =
            serviceLocation.storeId.takeIf { it != 0 }?.let { serviceLocation.zipCode to it.toString() }
    }

    val dataStore = DataStore(serviceLocation)

    var scrollPosition = 0

    var hasDeliveryAddress = false

    var isUserLoggedIn = userRepository.isLoggedIn

    private val _emailLiveData = MutableLiveData<String?>(userRepository.userProfile?.email)
    val emailLiveData: LiveData<String?> = _emailLiveData

    private val _userAccountProperties = MutableLiveData<GetUserProfileQuery.UserProfile?>()
    val userAccountProperties: LiveData<GetUserProfileQuery.UserProfile?> = _userAccountProperties

    /** The loyalty card number of the signed-in account, empty without one. */
    val brandCardNumber: String
        get() = _userAccountProperties.value?.cardNumber ?: userRepository.userProfile?.cardNumber.orEmpty()

    val isExistingBrandCardAvailable: Boolean
        get() = brandCardNumber.isNotEmpty()

    /** Reads the signed-in account from the server; a guest has none to read. */
    fun fetchUserAccount() {
        isUserLoggedIn = userRepository.isLoggedIn
        if (!isUserLoggedIn) return
        viewModelScope.launch {
            try {
                val profile = serverClient.get().query(GetUserProfileQuery()).execute().data?.userProfile
                _userAccountProperties.value = profile
                profile?.let { _emailLiveData.value = it.email }
            } catch (e: ApolloException) {
                _userAccountProperties.value = null
            }
        }
    }
}
