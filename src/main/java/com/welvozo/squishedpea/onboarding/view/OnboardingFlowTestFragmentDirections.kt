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
        override fun getActionId(): Int = 0

        override fun getArguments(): Bundle {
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
