/*
 * Runs the delivery address form. It checks the form's fields, builds the shopper's stored address
 * from the profile once, and looks up the service locations that deliver to a zip code. It also
 * runs the server's dry run for a chosen location and saves an added or changed address.
 * checkAddress keeps the chosen location in deliveryLocation, and save reads it later. Call
 * checkAddress first when the basket should move to that location; without it, save keeps the new
 * address only in the cached profile. Results go out through LiveData status objects, which the
 * form observes and resets.
 */
package com.welvozo.squishedpea.methodselector.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.ServiceLocationDryRunQuery
import com.welvozo.squishedpea.UpdateDeliveryAddressV2Mutation
import com.welvozo.squishedpea.UpdateServiceLocationV2Mutation
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProduct
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.type.Opco
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.UserAddressInput
import com.welvozo.squishedpea.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The delivery address screen's state: the address form's field checks, the shopper's stored
 * profile address, the service locations that deliver to a zip code, and the results of adding or
 * changing the delivery address.
 */
class DeliveryAddressViewModel @Inject constructor(
    val loginRepository: User,
    private val serviceLocation: ServiceLocation,
    private val serverClient: ApolloClient,
    private val siteConfig: SiteConfig,
    private val order: Order,
    private val cart: Cart
) : ViewModel() {

    /** The signed-in shopper's account, as the screens read its progress. */
    val accountState: User
        get() = loginRepository

    /** The shopper's delivery address, as the profile keeps it. */
    sealed class UserProfile {
        /**
         * The cached form of the stored address that getProfile builds and save replaces. The name
         * is held as one string and split again on demand.
         */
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
            /**
             * Splits on the first space: "Ann Marie Lee" gives "Ann" here and "Marie Lee" as the
             * last name. With no space, such as "Cher", the whole name is the first name and the
             * last name is "".
             */
            val firstName: String get() = name.substringBefore(' ')
            val lastName: String get() = name.substringAfter(' ', "")
            val addressLine1: String get() = address
            val streetAddress: String get() = address
            /**
             * Joins the non-empty parts: ("1 Main St", "", "NY", "10001") gives "1 Main St, NY,
             * 10001".
             */
            val userAddress: String get() = listOf(address, city, state, zipCode).filter { it.isNotEmpty() }.joinToString(", ")
        }
    }

    /** A street or zip the address check corrected, field by field. */
    data class CorrectedInfo(val field: String?, val result: String?)

    /**
     * Results of saveLineDivideAddress. The field checks in validate also land here, for both the
     * add and the edit path.
     */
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

    /**
     * Results of checkDeliveryAddress and checkAddress; save returns the same type, with null
     * standing for success.
     */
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

    /**
     * Each getServiceLocations call publishes InProgress and then exactly one of Error or Success.
     */
    sealed class ServiceLocationByZipResponse {
        object InProgress : ServiceLocationByZipResponse()
        object Error : ServiceLocationByZipResponse()
        data class Success(val locations: List<GetServiceLocationsQuery.Location?>?) : ServiceLocationByZipResponse()
    }

    /**
     * DryRunSuccess is published even when the list is empty, meaning the move would remove
     * nothing.
     */
    sealed class DryRunStatus {
        object DryRunHandled : DryRunStatus()
        data class DryRunSuccess(val items: List<DryRunRemovedCartProduct?>?) : DryRunStatus()
    }

    enum class LastNameStatus { Valid, TooShort, Invalid }

    val addAddressStatus = MutableLiveData<AddAddressStatus>()
    val editDeliveryAddressStatus = MutableLiveData<EditDeliveryAddressStatus>()
    val dryRunStatus = MutableLiveData<DryRunStatus>()

    /**
     * The address form observes these under the names below (DeliveryAddressFragment), and its
     * observer writes the handled state back to the three above: the add result, the edit
     * result, the service locations of the zip code and the dry run's cart changes.
     */
    val serviceLocations: LiveData<AddAddressStatus> get() = addAddressStatus
    val showReformattedAddressModal: LiveData<EditDeliveryAddressStatus> get() = editDeliveryAddressStatus
    val saveAddress = SingleLiveEvent<ServiceLocationByZipResponse>()
    val deliveryAddressStatus: LiveData<DryRunStatus> get() = dryRunStatus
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
    /**
     * Read only when save moves the basket, where it is passed as the move mutation's last
     * argument. It must be set before a save starts.
     */
    var cartChangeConfirmed = false
    var dryRunPassed = false
    var locationLookupPending = false
    /**
     * True from the start of getServiceLocations until its query ends, on success and on failure
     * alike.
     */
    var isServiceLocationLoading = false
    var isConfirmingZipCode = false

    /**
     * Null until getProfile builds it. save replaces it after a successful save, and optInPhone
     * copies it with a new phone number.
     */
    private var profile: UserProfile.Profile? = null

    /**
     * The stored delivery address, built from the signed-in shopper's profile on first read (its zip the chosen
     * location's while the profile keeps none).
     */
    fun getProfile(): UserProfile.Profile? {
        // Built once: while the cache holds a value, later changes to the User profile are not
        // seen. If the user has no profile, it stays null and the build is tried again on the next
        // call.
        if (profile == null) {
            profile = loginRepository.userProfile?.let { user ->
                val saved = user.deliveryAddress
                // The name joins the non-empty names: ("Ann", "") gives "Ann". When the saved zip
                // is null or empty, the chosen service location's zip is used.
                UserProfile.Profile(
                    listOf(user.firstName, user.lastName).filter { it.isNotEmpty() }.joinToString(" "),
                    saved?.addressLine1.orEmpty(), saved?.city.orEmpty(), saved?.state.orEmpty(),
                    saved?.postalCodeWithPlus4?.ifEmpty { null } ?: serviceLocation.zipCode,
                    serviceLocation.currentService.serviceType,
                    saved?.address2.orEmpty(), "", user.phoneNumber, saved?.instructions.orEmpty()
                )
            }
        }
        return profile
    }

    /**
     * Same cached value as getProfile.
     */
    fun getUserProfile(): UserProfile.Profile? = getProfile()

    /** The delivery address the tabbed method screen has for the shopper (told once a value). */
    val selectedAddress = SingleLiveEvent<String>()

    fun setDeliveryAddress(address: String) {
        selectedAddress.value = address
    }

    /**
     * Same cached value as getProfile.
     */
    fun currentProfile(): UserProfile.Profile? = getProfile()

    /** Shows the delivery address for [zipCode] on the method screen. */
    fun loadData(zipCode: String) {
        savedAddress.value = zipCode
    }

    /** The location that delivers to the address being saved, from the zip code's lookup. */
    private var deliveryLocation: ServiceLocationData? = null

    /** Asks the server for the service locations that deliver to [zipCode]. */
    fun getServiceLocations(zipCode: String) {
        // Published before the query starts, so the form can show progress at once.
        saveAddress.value = ServiceLocationByZipResponse.InProgress
        isServiceLocationLoading = true
        locationLookupPending = true
        viewModelScope.launch {
            // The finally block clears the loading flag on every path, including a thrown
            // exception.
            saveAddress.value = try {
                val response = serverClient.query(
                    GetServiceLocationsQuery(zipCode, Opco.fromRawValue(siteConfig.brand.name), ServiceType.D)
                ).execute()
                val locations = response.data?.serviceLocations?.locations
                // Server errors and a null or empty list both give Error, so Success always
                // carries at least one location.
                if (response.hasErrors() || locations.isNullOrEmpty()) ServiceLocationByZipResponse.Error
                else ServiceLocationByZipResponse.Success(locations)
            } catch (e: Exception) {
                Timber.e(e)
                ServiceLocationByZipResponse.Error
            } finally {
                isServiceLocationLoading = false
            }
        }
    }

    /**
     * A delivery location needs a zip code; the server's dry run then names the cart products the
     * move to it would remove.
     */
    fun checkAddress(serviceLocationData: ServiceLocationData) {
        // A null or empty zip stops here, and deliveryLocation keeps its earlier value.
        if (serviceLocationData.zipCode.isNullOrEmpty()) {
            editDeliveryAddressStatus.value = EditDeliveryAddressStatus.DeliveryAddressMissing
            return
        }
        // Kept before the query runs, so a later save moves the basket to this location even if
        // the dry run fails.
        deliveryLocation = serviceLocationData
        viewModelScope.launch {
            try {
                // A missing basket or order id is sent as an empty string.
                val response = serverClient.query(
                    ServiceLocationDryRunQuery(
                        order.basketId.orEmpty(), ServiceType.D, order.orderId.orEmpty(),
                        serviceLocationData.serviceLocationId?.toString().orEmpty(), loginRepository.userId
                    )
                ).execute()
                val errors = response.errors
                // Only the first error's message reaches the form.
                if (!errors.isNullOrEmpty()) {
                    editDeliveryAddressStatus.value = EditDeliveryAddressStatus.ErrorWithMessage(errors.first().message)
                    return@launch
                }
                // Quantities come from the current cart: a removed product matches the line whose
                // productId equals its prodId as text, and counts as 1 when no line matches.
                // Prices are formatted like 3.5 to "$3.50".
                val lines = cart.details?.items.orEmpty()
                val removed = response.data?.serviceLocationDryRun?.removedCartProducts.orEmpty()
                    .mapNotNull { it?.cartProduct }
                    .map { product ->
                        DryRunRemovedCartProduct(
                            product.name, product.price?.let { "$%.2f".format(it) }, product.brand, product.size,
                            lines.firstOrNull { it?.productId == product.prodId?.toString() }?.quantity ?: 1,
                            product.image?.small
                        )
                    }
                dryRunStatus.value = DryRunStatus.DryRunSuccess(removed)
            } catch (e: Exception) {
                Timber.e(e)
                editDeliveryAddressStatus.value = EditDeliveryAddressStatus.Failure
            }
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
        // InProgress is set first; a failed field check replaces it at once, before any server
        // call.
        addAddressStatus.value = AddAddressStatus.InProgress
        val status = validate(city, state, zipCode, phone)
        if (status != null) {
            addAddressStatus.value = status
            return
        }
        // The name is trimmed, so ("Ann", "") gives "Ann". Delivery instructions come from the
        // cached profile, so they are empty when getProfile has not run yet.
        val saved = UserProfile.Profile(
            "$firstName $lastName".trim(), addressLine1, city, state, zipCode,
            ServiceType.D, addressLine2.orEmpty(), "", phone, profile?.deliveryInstructions.orEmpty()
        )
        viewModelScope.launch {
            // Only four of save's results are carried over. Any other result, such as CityNoMatch
            // or Failure, becomes Failure.
            addAddressStatus.value = when (val result = save(saved, firstName, lastName)) {
                null -> AddAddressStatus.Success
                is EditDeliveryAddressStatus.AddressIsInvalid -> AddAddressStatus.AddressIsInvalid(result.message)
                is EditDeliveryAddressStatus.DeliveryAddressCorrectedInfo -> AddAddressStatus.AddAddressCorrectedInfo(result.correctedInfo)
                is EditDeliveryAddressStatus.ZipNoService -> AddAddressStatus.ZipNoService(result.zip)
                else -> AddAddressStatus.Failure
            }
        }
    }

    /** Checks and keeps a changed delivery address, and moves the cart to its delivery location. */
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
        val status = validate(city, state, zipCode, phone)
        // Field errors go to addAddressStatus, even on this edit path. The edit status is set back
        // to Reset so it does not stay InProgress.
        if (status != null) {
            editDeliveryAddressStatus.value = EditDeliveryAddressStatus.Reset
            addAddressStatus.value = status
            return
        }
        val saved = UserProfile.Profile(
            "$firstName $lastName".trim(), addressLine1, city, state, zipCode,
            ServiceType.D, addressLine2.orEmpty(), "", phone, deliveryInstructions
        )
        viewModelScope.launch {
            // A null from save means every step went through.
            editDeliveryAddressStatus.value = save(saved, firstName, lastName) ?: EditDeliveryAddressStatus.Success
        }
    }

    /**
     * Sends [saved] to the server as the shopper's delivery address, then moves the basket to the
     * delivery location its zip code's lookup found (the cart changes the dry run named are made
     * there) and makes that location the app's; null when all went through, else what failed.
     */
    private suspend fun save(saved: UserProfile.Profile, firstName: String, lastName: String): EditDeliveryAddressStatus? = try {
        // The address is sent first. A response with no data gives null and ends in Failure below.
        val address = serverClient.mutation(
            UpdateDeliveryAddressV2Mutation(
                // The profile keeps no address id in this version; the server updates the signed-in shopper's address.
                0,
                UserAddressInput(
                    Optional.present(firstName), Optional.present(lastName), saved.address,
                    Optional.present(saved.addressLine2), saved.city, saved.state, saved.zipCode,
                    Optional.present(saved.phone), Optional.present(saved.deliveryInstructions)
                ),
                true
            )
        ).execute().data?.updateDeliveryAddressV2
        val location = deliveryLocation
        // The cases are checked in order: a corrected street wins even when the result says
        // "success", and the address is then not kept.
        when {
            address == null -> EditDeliveryAddressStatus.Failure
            address.onCorrectedStreet != null -> EditDeliveryAddressStatus.DeliveryAddressCorrectedInfo(
                address.onCorrectedStreet.correctedInfo.orEmpty().map { CorrectedInfo(it.field, it.result) }
            )
            address.onCorrectedCityState != null -> EditDeliveryAddressStatus.CityNoMatch
            // A missing result also counts as invalid; the server's message, or "", goes to the
            // form.
            address.onAddressResult?.result != "success" -> EditDeliveryAddressStatus.AddressIsInvalid(address.msg.orEmpty())
            // With no location from checkAddress, the address is only cached here. The basket, the
            // app's service location and the cart stay as they were.
            location?.serviceLocationId == null -> {
                profile = saved
                null
            }
            else -> {
                val moved = serverClient.mutation(
                    UpdateServiceLocationV2Mutation(
                        location.serviceLocationId.toString(), order.orderId.orEmpty(), loginRepository.userId,
                        ServiceType.D, Optional.Absent, order.basketId.orEmpty(), cartChangeConfirmed
                    )
                ).execute().data?.updateServiceLocationV2
                // Any other result, null included, is reported as no service for the zip. The
                // address mutation above has already been sent, but the cached profile keeps its
                // old value.
                if (moved?.result != "success") {
                    EditDeliveryAddressStatus.ZipNoService(saved.zipCode)
                } else {
                    // The cache is updated only after both mutations succeed. The app's location
                    // is then refreshed with the new street, and the cart is fetched again because
                    // the move may have removed products.
                    profile = saved
                    serviceLocation.refresh(
                        location.copy(
                            streetAddress = saved.address, addressLine2 = saved.addressLine2,
                            city = saved.city, state = saved.state, serviceType = ServiceType.D
                        )
                    )
                    cart.fetch()
                    null
                }
            }
        }
    } catch (e: Exception) {
        // An exception from either mutation, the refresh or the cart fetch gives Failure.
        Timber.e(e)
        EditDeliveryAddressStatus.Failure
    }

    /** The address fields' length and format rules; null when they hold. */
    private fun validate(city: String, state: String, zipCode: String, phone: String): AddAddressStatus? = when {
        // Limits: city 50 characters, state 2, zip 10. For example, "10001-1234" is exactly 10.
        // This check comes first, so an 11-character zip gives FieldTooLong, not ZipMismatch.
        city.length > 50 || state.length > 2 || zipCode.length > 10 -> AddAddressStatus.FieldTooLong
        // The first five characters must all be digits: "123" gives ZipMismatch (too short), and
        // so does "1000A".
        zipCode.take(5).length != 5 || !zipCode.take(5).all { it.isDigit() } -> AddAddressStatus.ZipMismatch
        // Only digits count, so "(555) 123-4567" passes with 10 and "555-1234" fails with 7. More
        // than 10 digits are allowed.
        phone.filter { it.isDigit() }.length < 10 -> AddAddressStatus.InvalidPhoneNumber
        else -> null
    }

    /** The shopper agrees to text messages on [phone]. */
    fun optInPhone(phone: String) {
        // Changes only the cached profile, and nothing when it is still null. The server is not
        // called here.
        profile = profile?.copy(phone = phone)
    }
}
