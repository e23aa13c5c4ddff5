/*
 * Callback whose kind decides how its single argument is read: kind 0 passes a Boolean straight to
 * updateHeight, while any other kind treats it as an optional SdkError, logs the outcome and
 * passes an error or success logout state.
 */
package com.welvozo.squishedpea.save.utils

import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import timber.log.Timber

class LogoutOrHeightCallback(
    val kind: Int,
    val updateHeight: ((Any?) -> Unit)?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val height = p1 as Boolean
                updateHeight?.invoke(height)
            }
            else -> {
                // A null argument here counts as a successful logout.
                val error = p1 as SdkError?

                if (error != null) {
                    Timber.e("Error logging out FlyBuy customer: ${error.userError()}")
                    updateHeight?.invoke(FlyBuyHelper.LogoutState.Error)
                } else {
                    Timber.d("Successfully logged out FlyBuy customer")
                    updateHeight?.invoke(FlyBuyHelper.LogoutState.Success)
                }
            }

        }

    }


}
