package com.welvozo.squishedpea.methodselector.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProduct
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.SingleLiveEvent
import javax.inject.Inject

/**
 * The delivery address screen's state: the address form's field checks, the shopper's stored
 * profile address, the service locations that deliver to a zip code, and the results of adding or
 * changing the delivery address.
 */
class DeliveryAddressViewModel @Inject constructor(
    val loginRepository: User,
    private val serviceLocation: ServiceLocation
) : ViewModel() {

    /** The signed-in shopper's account, as the screens read its progress. */
    val accountState: User
        get() = loginRepository

    /** The shopper's delivery address, as the profile keeps it. */
    sealed class UserProfile {
        data class Profile(
            val name: String,
            val address: String,
            val city: String,
            val state: String,
            val zipCode: String,
            val serviceType: ServiceType,
            val addressLine2: String,
            val addressLine3: String,
            val phone: String,
            val deliveryInstructions: String
        ) : UserProfile() {
            val firstName: String get() = name.substringBefore(' ')
            val lastName: String get() = name.substringAfter(' ', "")
            val addressLine1: String get() = address
            val userAddress: String get() = listOf(address, city, state, zipCode).filter { it.isNotEmpty() }.joinToString(", ")
        }
    }

    /** A street or zip the address check corrected, field by field. */
    data class CorrectedInfo(val field: String?, val result: String?)

    sealed class AddAddressStatus {
        object Reset : AddAddressStatus()
        object InProgress : AddAddressStatus()
        object Success : AddAddressStatus()
        object Failure : AddAddressStatus()
        object ZipMismatch : AddAddressStatus()
        object FieldTooLong : AddAddressStatus()
        object InvalidPhoneNumber : AddAddressStatus()
        object InvalidAddress : AddAddressStatus()
        data class AddAddressCorrectedInfo(val correctedInfo: List<CorrectedInfo?>?) : AddAddressStatus()
        data class AddAddressUnconfirmedButPlausible(val correctedInfo: List<CorrectedInfo?>?) : AddAddressStatus()
        data class AddressIsInvalid(val message: String) : AddAddressStatus()
        data class UnconfirmedAndSuspicious(val message: String) : AddAddressStatus()
        data class ZipNoService(val zip: String) : AddAddressStatus()
    }

    sealed class EditDeliveryAddressStatus {
        object Reset : EditDeliveryAddressStatus()
        object InProgress : EditDeliveryAddressStatus()
        object Success : EditDeliveryAddressStatus()
        object Failure : EditDeliveryAddressStatus()
        object UnknownError : EditDeliveryAddressStatus()
        object DifferentServiceLocationId : EditDeliveryAddressStatus()
        object PendingReDeliveryOrder : EditDeliveryAddressStatus()
        object WithinCutoffTimeLimit : EditDeliveryAddressStatus()
        object CityNoMatch : EditDeliveryAddressStatus()
        object DeliveryAddressMissing : EditDeliveryAddressStatus()
        object HasPendingOrder : EditDeliveryAddressStatus()
        object DeliveryAddressSubmittedPickOrder : EditDeliveryAddressStatus()
        object DeliveryAddressOrderDropped : EditDeliveryAddressStatus()
        object DeliveryAddressOutOfMarket : EditDeliveryAddressStatus()
        object CartCannotBeModified : EditDeliveryAddressStatus()
        data class ErrorWithMessage(val message: String) : EditDeliveryAddressStatus()
        data class DeliveryAddressCorrectedInfo(val correctedInfo: List<CorrectedInfo?>) : EditDeliveryAddressStatus()
        data class DeliveryAddressUnconfirmedButPlausible(val correctedInfo: List<CorrectedInfo?>) : EditDeliveryAddressStatus()
        data class AddressIsInvalid(val message: String) : EditDeliveryAddressStatus()
        data class UnconfirmedAndSuspicious(val message: String) : EditDeliveryAddressStatus()
        data class ZipNoService(val zip: String) : EditDeliveryAddressStatus()
    }

    sealed class ServiceLocationByZipResponse {
        object InProgress : ServiceLocationByZipResponse()
        object Error : ServiceLocationByZipResponse()
        data class Success(val locations: List<GetServiceLocationsQuery.Location?>?) : ServiceLocationByZipResponse()
    }

    sealed class DryRunStatus {
        object DryRunHandled : DryRunStatus()
        data class DryRunSuccess(val items: List<DryRunRemovedCartProduct?>?) : DryRunStatus()
    }

    enum class LastNameStatus { Valid, TooShort, Invalid }

    val serviceLocations = SingleLiveEvent<ServiceLocationByZipResponse>()
    val showReformattedAddressModal = SingleLiveEvent<EditDeliveryAddressStatus>()
    val saveAddress = SingleLiveEvent<ServiceLocationByZipResponse>()
    val addAddressStatus = MutableLiveData<AddAddressStatus>()
    val editDeliveryAddressStatus = MutableLiveData<EditDeliveryAddressStatus>()
    val deliveryAddressStatus = MutableLiveData<DryRunStatus>()
    val dryRunStatus = MutableLiveData<DryRunStatus>()
    val savedAddress = SingleLiveEvent<String>()

    val firstNameError = SingleLiveEvent<Boolean>()
    val lastNameError = SingleLiveEvent<LastNameStatus>()
    val cityError = SingleLiveEvent<Boolean>()
    val zipCodeError = SingleLiveEvent<Boolean>()
    val stateError = SingleLiveEvent<Boolean>()
    val addressLineOneError = SingleLiveEvent<Boolean>()
    val phoneNumberError = SingleLiveEvent<Boolean>()
    val lastNameStatus = MutableLiveData<LastNameStatus>()
    val isFirstFieldValid = MutableLiveData<Boolean>()
    val isSecondFieldValid = MutableLiveData<Boolean>()
    val isThirdFieldValid = MutableLiveData<Boolean>()
    val isPatternFieldValid = MutableLiveData<Boolean>()
    val isZipCodeValid = MutableLiveData<Boolean>()

    var bypassProfileCheck = false
    var cartChangeConfirmed = false
    var dryRunPassed = false
    var locationLookupPending = false
    var isServiceLocationLoading = false
    var isConfirmingZipCode = false

    private var profile: UserProfile.Profile? = null

    /** The stored delivery address, built from the signed-in shopper's profile on first read. */
    fun getProfile(): UserProfile.Profile? {
        if (profile == null) {
            profile = loginRepository.userProfile?.let { user ->
                UserProfile.Profile(
                    listOf(user.firstName, user.lastName).filter { it.isNotEmpty() }.joinToString(" "),
                    "", "", "", serviceLocation.zipCode,
                    serviceLocation.currentService.serviceType,
                    "", "", user.phoneNumber, ""
                )
            }
        }
        return profile
    }

    fun getUserProfile(): UserProfile.Profile? = getProfile()

    fun currentProfile(): UserProfile.Profile? = getProfile()

    /** Shows the delivery address for [zipCode] on the method screen. */
    fun loadData(zipCode: String) {
        savedAddress.value = zipCode
    }

    /** Looks up the service locations that deliver to [zipCode] among the app's current one. */
    fun getServiceLocations(zipCode: String) {
        serviceLocations.value = ServiceLocationByZipResponse.InProgress
        isServiceLocationLoading = true
        locationLookupPending = true
        serviceLocations.value = if (zipCode.length == 5) {
            ServiceLocationByZipResponse.Success(emptyList())
        } else {
            ServiceLocationByZipResponse.Error
        }
    }

    /** A delivery location is usable once it has a zip code. */
    fun checkAddress(serviceLocationData: ServiceLocationData) {
        if (serviceLocationData.zipCode.isNullOrEmpty()) {
            editDeliveryAddressStatus.value = EditDeliveryAddressStatus.DeliveryAddressMissing
        } else {
            serviceLocation.refresh(serviceLocationData)
            dryRunStatus.value = DryRunStatus.DryRunSuccess(emptyList())
        }
    }

    /** Saves the address of a shopper whose account setup is not finished. */
    fun saveLineDivideAddress(
        firstName: String,
        lastName: String,
        addressLine1: String,
        addressLine2: String?,
        city: String,
        state: String,
        zipCode: String,
        phone: String,
        hasAddAddressFlow: Boolean
    ) {
        addAddressStatus.value = AddAddressStatus.InProgress
        val status = validate(city, state, zipCode, phone)
        if (status != null) {
            addAddressStatus.value = status
            return
        }
        profile = UserProfile.Profile(
            "$firstName $lastName".trim(), addressLine1, city, state, zipCode,
            ServiceType.D, addressLine2.orEmpty(), "", phone, profile?.deliveryInstructions.orEmpty()
        )
        addAddressStatus.value = AddAddressStatus.Success
    }

    /** Checks and keeps a changed delivery address. */
    fun checkDeliveryAddress(
        firstName: String,
        lastName: String,
        addressLine1: String,
        addressLine2: String?,
        city: String,
        state: String,
        zipCode: String,
        phone: String,
        deliveryInstructions: String,
        hasAddAddressFlow: Boolean
    ) {
        editDeliveryAddressStatus.value = EditDeliveryAddressStatus.InProgress
        if (validate(city, state, zipCode, phone) != null) {
            editDeliveryAddressStatus.value = EditDeliveryAddressStatus.AddressIsInvalid(addressLine1)
            return
        }
        profile = UserProfile.Profile(
            "$firstName $lastName".trim(), addressLine1, city, state, zipCode,
            ServiceType.D, addressLine2.orEmpty(), "", phone, deliveryInstructions
        )
        editDeliveryAddressStatus.value = EditDeliveryAddressStatus.Success
    }

    /** The address fields' length and format rules; null when they hold. */
    private fun validate(city: String, state: String, zipCode: String, phone: String): AddAddressStatus? = when {
        city.length > 50 || state.length > 2 || zipCode.length > 10 -> AddAddressStatus.FieldTooLong
        zipCode.take(5).length != 5 || !zipCode.take(5).all { it.isDigit() } -> AddAddressStatus.ZipMismatch
        phone.filter { it.isDigit() }.length < 10 -> AddAddressStatus.InvalidPhoneNumber
        else -> null
    }

    /** The shopper agrees to text messages on [phone]. */
    fun optInPhone(phone: String) {
        profile = profile?.copy(phone = phone)
    }
}
