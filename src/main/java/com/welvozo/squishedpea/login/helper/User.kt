package com.welvozo.squishedpea.login.helper

import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The person using the app in this run: signed in with a profile, or a guest. One instance is
 * shared by the whole app; sign-in sets the profile and sign-out clears it.
 */
@Singleton
class User @Inject constructor(
    private val loginLocalDataSource: LoginLocalDataSource
) {
    data class Profile(
        val userId: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val cardNumber: String,
        val customerId: String,
        val phoneNumber: String = "",
        val accountPage: String = "",
        val buddyEmail: String = "",
        val guid: String = "",
        val deliveryAddress: DeliveryAddress? = null
    ) {
        /** The loyalty card number, under the name the rewards opt-in reads it by. */
        val loyaltyId: String
            get() = cardNumber
    }

    /** The address the user's deliveries go to, as the profile keeps it. */
    data class DeliveryAddress(
        val name: String? = null,
        val street: String? = null,
        val address1: String? = null,
        val address2: String? = null,
        val address3: String? = null,
        val addressLine1: String? = null,
        val city: String? = null,
        val state: String? = null,
        val postalCodeWithPlus4: String? = null,
        val phone: String? = null,
        val instructions: String? = null,
        val unattendedDeliveryInstructions: String? = null
    )

    /** The loyalty card's holder data, once it has been read. */
    data class LoyaltyProfile(val address: LoyaltyAddress?)

    data class LoyaltyAddress(
        val firstName: String? = null,
        val lastName: String? = null,
        val phone: String? = null,
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zipCode: String? = null
    )

    /** How far the account's setup has gone. */
    data class AccountProgress(
        val hasServiceLocation: Boolean,
        val hasAddress: Boolean? = null,
        val isComplete: Boolean? = null,
        val mandateRequired: Boolean? = null,
        val cardOnFile: Boolean? = null
    )

    /** The profile under the name the main screen reads it by. */
    val userProfile: Profile?
        get() = profile

    var accountProgress: AccountProgress? = null

    var loyaltyProfile: LoyaltyProfile? = null

    /** The profile's phone number, or "" for a guest. */
    val phone: String
        get() = profile?.phoneNumber.orEmpty()

    /** The same number, under the name the pickup code reads it by. */
    val phoneNumber: String
        get() = phone

    /** First and last name, or "" for a guest. */
    val fullName: String
        get() = listOfNotNull(profile?.firstName, profile?.lastName).joinToString(" ").trim()

    /** An id for this install, for reports about a user who has no user id. */
    val fallbackUserId: String
        get() = loginLocalDataSource.installId

    var profile: Profile? = null
        private set(value) {
            field = value
            profiles.value = value
        }

    private val loggedIn = MutableStateFlow(false)

    /** Emits the signed-in state now and on every change. */
    fun loggedInFlow(): Flow<Boolean> = loggedIn

    private val profiles = MutableStateFlow<Profile?>(null)

    /** Emits the profile now and on every change (an e-mail edited on the account too). */
    fun profileFlow(): Flow<Profile?> = profiles

    /** The key the marketing services know this user by: the profile's guid. */
    val contactKey: String
        get() = userProfile?.guid.orEmpty()

    /** A visitor who is not signed in. */
    val isGuest: Boolean
        get() = !isLoggedIn

    val isLoggedIn: Boolean
        get() = loggedIn.value

    /** Whether somebody is signed in, as the coupon details' clip button asks it. */
    val isUserLoggedIn: Boolean
        get() = loggedIn.value

    /** A signed-in account, as the coupon lists ask before clipping (a guest is sent to sign in). */
    val isFullUser: Boolean
        get() = loggedIn.value

    val isAuthenticated: Boolean
        get() = loggedIn.value

    val hasActiveSession: Boolean
        get() = loggedIn.value

    val userId: String
        get() = profile?.userId.orEmpty()

    val firstName: String
        get() = profile?.firstName.orEmpty()

    val loyaltyId: String
        get() = profile?.cardNumber.orEmpty()

    /** The loyalty card number, under the name the rewards screens read it by. */
    val cardNumber: String
        get() = loyaltyId

    /** A customer whose account carries a loyalty card (the store search refreshes it before clearing the location). */
    fun isPersonalized(): Boolean = cardNumber.isNotEmpty()

    fun signIn(profile: Profile) {
        this.profile = profile
        loggedIn.value = true
    }

    /**
     * Reads the session again: without a saved token the user is a guest.
     */
    fun refresh() {
        if (loginLocalDataSource.authToken.isEmpty()) {
            profile = null
            loggedIn.value = false
        } else {
            loggedIn.value = profile != null
        }
    }
    // cart additions
    /** The profile's customer id, or "" for a guest. */
    val customerId: String
        get() = profile?.customerId.orEmpty()

    /** The signed-in user's details (phone, name) as the pickup code reads them. */
    fun userDetails(): User = this

    // listing additions (the drawer header)
    val lastName: String
        get() = profile?.lastName.orEmpty()

    /** The date the account is set to be deleted on; empty while no deletion is pending. */
    var pendingDeletionDate: String = ""
}
