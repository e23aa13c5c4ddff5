/*
 * Builds the navigation action from the alternate-id phone-edit screen to its verify screen. The
 * companion function returns the private data class as NavDirections, which pairs the R.id action
 * with a bundle holding phone and altId.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class AlternateIdPhoneEditFragmentDirections private constructor() {
    private data class ActionAltIdPhoneEditFragmentToAlternateIdPhoneVerifyFragment(
        val phone: String,
        val altId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_altIdPhoneEditFragment_to_alternateIdPhoneVerifyFragment

        /**
         * Builds a fresh Bundle on every read. Both strings are always written, so the destination
         * finds both keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phone", this.phone)
                result.putString("altId", this.altId)
                return result
            }
    }

    companion object {
        fun actionAltIdPhoneEditFragmentToAlternateIdPhoneVerifyFragment(phone: String, altId: String): NavDirections = ActionAltIdPhoneEditFragmentToAlternateIdPhoneVerifyFragment(phone, altId)
    }
}
