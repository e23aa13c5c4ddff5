/*
 * Receives the FlyBuy SDK's (customer, error) callback and reports the result to listener as a
 * create or update state, chosen by mode: 0 routes to update, any other value to create. Both
 * paths check error first, then data, and fall back to an empty result, so listener gets exactly
 * one state per invocation. After a success, a non-empty apiToken that differs from currentToken
 * is saved as the PICKUP_CUSTOMER_TOKEN preference through userProfileViewModel.
 */
package com.welvozo.squishedpea.utils

import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.login.viewmodel.UserProfileViewModel
import com.welvozo.squishedpea.type.UserPreferenceKey
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import timber.log.Timber

/**
 * Gets called when a customer is created / a customer is updated.
 */
class FlyBuyCustomerHandler(
    private val listener: (Any?) -> Unit,
    private val currentToken: String,
    private val userProfileViewModel: UserProfileViewModel,
    private val mode: Int
) : (Any?, Any?) -> Unit {

    private fun create(
        data: Customer?,
        error: SdkError?
    ) {
        // An error wins even if data is also non-null.
        if (error != null) {
            Timber.w("Error creating FlyBuy customer: ${error.userError()}")
            listener(FlyBuyHelper.FlyBuyCustomerCreateState.Error)
            return
        }

        if (data != null) {
            Timber.d("Successfully created FlyBuy customer (${data.id} / ${data.name})")
            listener(FlyBuyHelper.FlyBuyCustomerCreateState.Success(data))

            // Listener is told of success before the token is saved; an empty token or one equal
            // to currentToken skips the preference write, so an unchanged token is not written
            // again.
            if (data.apiToken.isNotEmpty() && data.apiToken != currentToken) {
                userProfileViewModel.updatePreferences(
                    listOf(
                        UserPreferenceUpdateData(
                            UserPreferenceKey.PICKUP_CUSTOMER_TOKEN,
                            data.apiToken
                        )
                    )
                )
            }
            return
        }

        Timber.w("Empty FlyBuy customer")
        listener(FlyBuyHelper.FlyBuyCustomerCreateState.CustomerEmpty)
    }

    private fun update(
        data: Customer?,
        error: SdkError?
    ) {
        if (error != null) {
            Timber.w("Error updating FlyBuy customer: ${error.userError()}")
            listener(FlyBuyHelper.FlyBuyCustomerUpdateState.Error)
            return
        }

        if (data != null) {
            Timber.d("Successfully updated FlyBuy customer (${data.id} / ${data.name})")
            listener(FlyBuyHelper.FlyBuyCustomerUpdateState.Success(data))

            if (data.apiToken.isNotEmpty() && data.apiToken != currentToken) {
                userProfileViewModel.updatePreferences(
                    listOf(
                        UserPreferenceUpdateData(
                            UserPreferenceKey.PICKUP_CUSTOMER_TOKEN,
                            data.apiToken
                        )
                    )
                )
            }
            return
        }

        Timber.w("Empty FlyBuy customer update")
        // Unlike create, which reports CustomerEmpty, a missing customer on update is reported as
        // plain Error.
        listener(FlyBuyHelper.FlyBuyCustomerUpdateState.Error)
    }

    /**
     * p1 and p2 are cast to a nullable Customer and SdkError; a value of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                update(
                    data = p1 as Customer?,
                    error = p2 as SdkError?
                )
            }

            else -> {
                create(
                    data = p1 as Customer?,
                    error = p2 as SdkError?
                )
            }
        }
    }
}
