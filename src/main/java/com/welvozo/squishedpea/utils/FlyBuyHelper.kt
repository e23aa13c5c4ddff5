/*
 * Wraps the FlyBuy pickup SDK's customer and order calls and turns each callback's result and
 * error pair into a sealed state sent to the caller's listener. An SDK error always wins over a
 * result. isInitialized gates currentCustomer: while it is false, currentCustomer returns null
 * without touching FlyBuyCore, so loginWithToken2 goes ahead with a login. After createCustomer,
 * or updateCustomer with a profile view model, a customer token that differs from the stored one
 * is written back to user preferences under PICKUP_CUSTOMER_TOKEN.
 */
package com.welvozo.squishedpea.utils

import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.login.viewmodel.UserProfileViewModel
import com.welvozo.squishedpea.type.UserPreferenceKey
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import android.content.Context
import timber.log.Timber

object FlyBuyHelper {
    /**
     * Nothing in this object sets this flag; until other code sets it to true, currentCustomer
     * returns null and no call reads FlyBuyCore.customer.current.
     */
    var isInitialized: Boolean = false

    fun currentCustomer() =
        if (isInitialized)
            FlyBuyCore.customer.current
        else
            null

    /** The SDK's current customer, under the name the pickup sheets read it by. */
    fun getCustomer() = currentCustomer()

    /**
     * Error first, then a null or empty list as Empty; only a non-empty list reaches Success.
     */
    fun fetchOrders(
        onLoadListener: (FlyBuyOrderState) -> Unit,
    ) {
        FlyBuyCore.orders.fetch { orders, sdkError ->
            when {
                sdkError != null -> onLoadListener(FlyBuyOrderState.Error)
                orders.isNullOrEmpty() -> onLoadListener(FlyBuyOrderState.Empty)
                else -> onLoadListener(FlyBuyOrderState.Success(orders))
            }
        }
    }

    /**
     * Checks run in order: an SDK error gives Error, a null customer gives CustomerEmpty, and only
     * then is the token compared with currentToken and saved if it differs, before Success is
     * sent.
     */
    fun createCustomer(
        customerInfo: CustomerInfo,
        currentToken: String,
        userProfileViewModel: UserProfileViewModel,
        onLoadListener: (FlyBuyCustomerCreateState) -> Unit,
    ) {
        FlyBuyCore.customer.create(customerInfo, true, true) { customer, sdkError ->
            when {
                sdkError != null -> onLoadListener(FlyBuyCustomerCreateState.Error)
                customer == null -> onLoadListener(FlyBuyCustomerCreateState.CustomerEmpty)
                else -> {
                    // Keep the stored FlyBuy token in sync with the created customer
                    if (customer.token != currentToken) {
                        userProfileViewModel.updatePreferences(listOf(UserPreferenceUpdateData(UserPreferenceKey.PICKUP_CUSTOMER_TOKEN, customer.token)))
                    }
                    onLoadListener(FlyBuyCustomerCreateState.Success(customer))
                }
            }
        }
    }

    /**
     * An empty token fails with CustomerTokenEmpty before any SDK call. An existing current
     * customer gives AlreadyLoggedIn without logging in again. Only otherwise does the SDK login
     * run, so with isInitialized false a non-empty token always reaches loginWithToken.
     */
    fun loginWithToken2(
        onLoadListener: (FlyBuyLoginState) -> Unit,
        token: String,
    ) {
        if (token.isNotEmpty()) {
            if (currentCustomer() == null) {
                FlyBuyCore.customer.loginWithToken(token) { customer, sdkError ->
                    when {
                        sdkError != null -> onLoadListener(FlyBuyLoginState.Error)
                        customer == null -> onLoadListener(FlyBuyLoginState.LoggedInButCustomerEmpty)
                        else -> onLoadListener(FlyBuyLoginState.LoggedInSuccess)
                    }
                }
            } else {
                Timber.w("FlyBuy customer already logged in")
                onLoadListener(FlyBuyLoginState.AlreadyLoggedIn)
            }
        } else {
            Timber.w("User Preference FlyBuy customer token is empty")
            onLoadListener(FlyBuyLoginState.CustomerTokenEmpty)
        }
    }

    /**
     * An SDK error and a null customer both give Error here, unlike createCustomer, which reports
     * a null customer separately.
     */
    fun updateCustomer(
        customerInfo: CustomerInfo,
        currentToken: String,
        userProfileViewModel: UserProfileViewModel,
        onLoadListener: (FlyBuyCustomerUpdateState) -> Unit,
    ) {
        FlyBuyCore.customer.update(customerInfo) { customer, sdkError ->
            if (sdkError != null || customer == null) {
                onLoadListener(FlyBuyCustomerUpdateState.Error)
            } else {
                // Keep the stored FlyBuy token in sync with the updated customer
                if (customer.token != currentToken) {
                    userProfileViewModel.updatePreferences(listOf(UserPreferenceUpdateData(UserPreferenceKey.PICKUP_CUSTOMER_TOKEN, customer.token)))
                }
                onLoadListener(FlyBuyCustomerUpdateState.Success(customer))
            }
        }
    }

    /**
     * The same update for [customerId] where no profile view model is at hand (the pickup
     * preference screen): the stored token is left as it is.
     */
    fun updateCustomer(
        customerInfo: CustomerInfo,
        customerId: String,
        context: Context,
        onLoadListener: (FlyBuyCustomerUpdateState) -> Unit,
    ) {
        // customerId and the context are used only in this log line; the update itself sends just
        // customerInfo.
        Timber.d("Updating FlyBuy customer $customerId from ${context.packageName}")
        FlyBuyCore.customer.update(customerInfo) { customer, sdkError ->
            if (sdkError != null || customer == null) {
                onLoadListener(FlyBuyCustomerUpdateState.Error)
            } else {
                onLoadListener(FlyBuyCustomerUpdateState.Success(customer))
            }
        }
    }

    /**
     * loginWithToken2 sends one of these per call.
     */
    sealed class FlyBuyLoginState {
        object AlreadyLoggedIn : FlyBuyLoginState()
        object LoggedInSuccess : FlyBuyLoginState()
        object LoggedInButCustomerEmpty : FlyBuyLoginState()
        object CustomerTokenEmpty : FlyBuyLoginState()
        object Error : FlyBuyLoginState()
    }

    /**
     * createCustomer sends one of these per call; Success carries the customer the SDK returned.
     */
    sealed class FlyBuyCustomerCreateState {
        data class Success(val customer: Customer) : FlyBuyCustomerCreateState()
        object CustomerEmpty : FlyBuyCustomerCreateState()
        object Error : FlyBuyCustomerCreateState()
    }

    /**
     * Both updateCustomer overloads send one of these per call.
     */
    sealed class FlyBuyCustomerUpdateState {
        data class Success(val customer: Customer) : FlyBuyCustomerUpdateState()
        object Error : FlyBuyCustomerUpdateState()
    }

    /**
     * fetchOrders sends one of these per call; Success always holds a non-empty list.
     */
    sealed class FlyBuyOrderState {
        data class Success(val orders: List<Order>) : FlyBuyOrderState()
        object Empty : FlyBuyOrderState()
        object Error : FlyBuyOrderState()
    }

    sealed class FlyBuyOrderUpdateState {
        data class Success(val flyBuyOrder: Order?) : FlyBuyOrderUpdateState()
        object Error : FlyBuyOrderUpdateState()
    }

    sealed class LogoutState {
        object Success : LogoutState()
        object Error : LogoutState()
    }
}
