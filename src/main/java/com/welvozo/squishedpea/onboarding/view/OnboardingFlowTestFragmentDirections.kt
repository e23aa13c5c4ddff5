package com.welvozo.squishedpea.onboarding.view

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Not instantiable; build directions through the companion.
 */
class OnboardingFlowTestFragmentDirections private constructor() {
    private data class ActionToFindStoreFragment(
        val flow: String? = null,
        val firstName: String? = null
    ) : NavDirections {
        override val actionId: Int get() = 0

        override val arguments: Bundle get() {
            val result = Bundle()
            // putString keeps the key even when the value is null, so omitted arguments arrive as
            // present but null.
            result.putString("flow", this.flow)
            result.putString("firstName", this.firstName)
            return result
        }
    }

    companion object {
        fun actionToFindStoreFragment(
            flow: String? = null,
            firstName: String? = null
        ): NavDirections = ActionToFindStoreFragment(flow, firstName)
    }
}
