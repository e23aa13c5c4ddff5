/*
 * Handles each Boolean emission without reading its value: refreshes profile state unless
 * previewVisible, then republishes the profile's store number to storeNumberLive.
 */
package com.welvozo.squishedpea.checkout.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileChangesCollector(private val viewModel: CheckoutViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.run {
            if (!previewVisible)
                updateProfileState()

            storeNumberLive.value = currentUser.userProfile?.storeNumber
        }
    }
}
