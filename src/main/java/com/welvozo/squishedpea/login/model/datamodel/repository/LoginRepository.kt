package com.welvozo.squishedpea.login.model.datamodel.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.welvozo.squishedpea.AccountProgressQuery
import com.welvozo.squishedpea.GetUserProfileQuery
import com.welvozo.squishedpea.GetUserStatusQuery
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.RegisterDeviceNotificationsMutation
import com.welvozo.squishedpea.ResetPasswordMutation
import com.welvozo.squishedpea.SendPasswordResetEmailMutation
import com.welvozo.squishedpea.SendUsernameResetEmailMutation
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.dataclass.DeviceRegistration
import com.welvozo.squishedpea.login.model.datamodel.dataclass.LoginParams
import com.welvozo.squishedpea.login.model.datamodel.dataclass.LoginStatus
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.type.ServiceType
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

/**
 * Sign-in, sign-out, password reset and device registration for the signed-in user.
 */
class LoginRepository @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource,
    private val localDataSource: LoginLocalDataSource,
    private val user: User,
    private val serverClient: Lazy<ApolloClient>,
    private val serviceLocation: ServiceLocation,
    private val remoteConfig: RemoteConfig
) {
    /**
     * Signs in; on success the token is kept on the device and the user is signed in.
     */
    suspend fun signIn(loginParams: LoginParams): CompositeLoginResult =
        try {
            val authenticate = remoteDataSource.authenticate(
                loginParams.loginName,
                loginParams.password,
                loginParams.validationCode.orEmpty(),
                loginParams.secureLogin
            )
            val token = authenticate?.gqlToken
            if (authenticate?.result == "success" && !token.isNullOrEmpty()) {
                localDataSource.saveAuthToken(token)
                val profile = try {
                    loadProfile(loginParams.loginName)
                } catch (e: ApolloException) {
                    clearSession()
                    throw e
                }
                // A shopper who picks no store this session shops at the profile's own location (home, the weekly ad, the
                // method bars, coupons, products, surveys), taken as a chosen store is (refresh), with its service where the
                // profile names one (else checkout asks for it) and, for delivery, the street it goes to. The sign-out drops it.
                if (serviceLocation.storeId == 0) profile?.refData?.customerDefaultDeliveryServiceLocation?.let {
                    serviceLocation.profileLocation = ServiceLocationData(it.serviceLocationId, city = it.city, zipCode = it.zip,
                        storeNumber = it.storeId?.toString(), serviceType = it.serviceType,
                        streetAddress = if (it.serviceType == ServiceType.D) profile.deliveryAddress?.addressLine1 else null)
                    serviceLocation.refresh(serviceLocation.profileLocation)
                }
                CompositeLoginResult.Success(LoginStatus(authenticate.msg.orEmpty()))
            } else if (authenticate?.result == "success") {
                // A sign-in that needs a one-time code: the server sent it (msg LOGIN_SUCCESS_OTP_SENT,
                // which the sign-in screen reads); nobody is signed in until the code comes back.
                CompositeLoginResult.Success(LoginStatus(authenticate.msg.orEmpty()))
            } else {
                CompositeLoginResult.Failure(authenticate?.msg)
            }
        } catch (e: ApolloException) {
            Timber.e(e, "Sign-in request failed")
            CompositeLoginResult.Failure(e.message)
        }

    /**
     * Reads the signed-in profile (its loyalty card number and delivery address, whose phone is the profile's, included)
     * as the server keeps it into the session, after the card's holder data and the account's setup progress, which
     * checkout reads: at sign-in, and once a loyalty card is made or linked. [loginName] stands for an e-mail it lacks.
     * The account page is the site's (remote config's brand_account_url).
     */
    suspend fun loadProfile(loginName: String = user.profile?.email.orEmpty()): GetUserProfileQuery.UserProfile? {
        val userProfile = serverClient.get().query(GetUserProfileQuery()).execute().data?.userProfile
        user.loyaltyProfile = userProfile?.cardNumber?.takeIf { it.isNotEmpty() }?.let { card ->
            serverClient.get().query(LoyaltyProfileQuery(card)).execute().data?.loyaltyProfile?.let { l ->
                User.LoyaltyProfile(l.address?.let { User.LoyaltyAddress(it.firstName, it.lastName, it.phone, it.addressLine1, it.addressLine2, it.city, it.state, it.zip) })
            }
        }
        user.accountProgress = userProfile?.let { profile ->
            serverClient.get().query(AccountProgressQuery(profile.userId)).execute().data?.accountProgress?.let {
                User.AccountProgress(profile.refData?.customerDefaultDeliveryServiceLocation != null, it.deliveryAddress, it.complete, cardOnFile = it.paymentOption)
            }
        }
        user.signIn(User.Profile(userProfile?.userId.orEmpty(), userProfile?.firstName.orEmpty(), userProfile?.lastName.orEmpty(), userProfile?.email ?: loginName, userProfile?.cardNumber.orEmpty(), "",
            phoneNumber = userProfile?.deliveryAddress?.phone.orEmpty(), accountPage = remoteConfig.brandAccountUrl, buddyEmail = userProfile?.buddyEmail.orEmpty(),
            deliveryAddress = userProfile?.deliveryAddress?.let {
                User.DeliveryAddress(name = listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                    address1 = it.addressLine1, address2 = it.addressLine2, addressLine1 = it.addressLine1, city = it.city,
                    state = it.state, postalCodeWithPlus4 = it.zip, phone = it.phone, instructions = it.deliveryInstructions)
            }))
        return userProfile
    }

    /**
     * Sends the password reset link to the account with this e-mail address.
     */
    suspend fun sendPasswordResetEmail(email: String?): PeapodResult<String?> =
        try {
            val response = serverClient.get().mutation(SendPasswordResetEmailMutation(email, null)).execute()
            val result = response.data?.sendPasswordResetEmail
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                result == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(result.result)
            }
        } catch (e: ApolloException) {
            PeapodResult.Failure(e)
        }

    /**
     * Sends the username of the account with this e-mail address to it.
     */
    suspend fun sendUsernameEmail(email: String?): PeapodResult<String?> =
        try {
            val response = serverClient.get().mutation(SendUsernameResetEmailMutation(email.orEmpty())).execute()
            val result = response.data?.sendUsernameEmail
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                result == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(result.result)
            }
        } catch (e: ApolloException) {
            PeapodResult.Failure(e)
        }

    /**
     * The signed-in user's account status, or null when it can't be read.
     */
    suspend fun getUserStatus(): GetUserStatusQuery.UserStatus? =
        try {
            serverClient.get().query(GetUserStatusQuery()).execute().data?.userStatus
        } catch (e: ApolloException) {
            Timber.e(e, "User status request failed")
            null
        }

    /**
     * Registers this device for notifications of the signed-in user; nothing is sent without ids.
     */
    suspend fun registerDevice(deviceRegistration: DeviceRegistration?) {
        val deviceId = deviceRegistration?.deviceId ?: return
        val vendorDeviceId = deviceRegistration.vendorDeviceId ?: return
        try {
            serverClient.get().mutation(
                RegisterDeviceNotificationsMutation(deviceId, vendorDeviceId, deviceRegistration.deviceType)
            ).execute()
        } catch (e: ApolloException) {
            Timber.e(e, "Device registration failed")
        }
    }

    /**
     * Sets a new password with the reset token from the e-mail.
     */
    suspend fun resetPassword(userName: String?, newPassword: String?, token: String): PeapodResult<String?> =
        try {
            val password = newPassword.orEmpty()
            val response = serverClient.get().mutation(ResetPasswordMutation(password, password, token)).execute()
            val resetPassword = response.data?.resetPassword
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                resetPassword == null -> PeapodResult.NullOrEmpty
                // A refusal (an expired link, a password the service turns down) is the form's failure.
                resetPassword.result != "success" -> PeapodResult.Failure(Exception(resetPassword.msg))
                else -> PeapodResult.Success(resetPassword.msg)
            }
        } catch (e: ApolloException) {
            Timber.e(e, "Password reset for $userName failed")
            PeapodResult.Failure(e)
        }

    /**
     * Signs out: the token is dropped here and on the device, with the location sign-in took from the profile, and the
     * user becomes a guest.
     */
    suspend fun clearSession() {
        serviceLocation.dropProfileLocation()
        remoteDataSource.authToken = ""
        localDataSource.clearSession()
        user.refresh()
    }
}
