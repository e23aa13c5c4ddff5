package com.welvozo.squishedpea.onboarding.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * Not instantiable; build directions through the companion.
 */
class OnboardingFlowTestFragmentDirections private constructor() {
    private data class ActionToFindStoreFragment(
        val flow: String? = null,
        val firstName: String? = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.onboardingFindStoreFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // putString keeps the key even when the value is null, so an omitted flow arrives as
            // present but null.
            result.putString("flow", this.flow)
            result.putString("firstName", this.firstName)
            return result
        }
    }

    companion object {
        fun actionToFindStoreFragment(
            flow: String? = null,
            firstName: String? = ""
        ): NavDirections = ActionToFindStoreFragment(flow, firstName)
    }
}
