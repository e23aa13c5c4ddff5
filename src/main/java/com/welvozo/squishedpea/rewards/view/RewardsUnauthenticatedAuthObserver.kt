/*
 * Controls the sign-in prompt on the unauthenticated rewards screen from an observed Boolean, or
 * moves on to the landing screen, depending on the index the instance was built with. One instance
 * works as a plain function and as a LiveData Observer, because onChanged forwards to invoke.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.lifecycle.Observer
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination

class RewardsUnauthenticatedAuthObserver(
    private val fragment: RewardsUnauthenticatedFragment,
    private val index: Int
) : (Any?) -> Unit, Observer<Any?> {
    /** Observed values are handled as [invoke] handles them. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (index) {
            // Index 0 shows both sign-in views when the value is false and hides them when it is
            // true. A non-Boolean value throws ClassCastException.
            0 -> setSignInVisibility(!(value as Boolean))
            else -> {
                // For any other index, the value matters only while isLandingEnabled is true. A
                // false or null flag always shows the prompt.
                if (fragment.viewModel.isLandingEnabled.value == true) {
                    when (value as Boolean) {
                        true -> {
                            fragment.navigateIfCurrentDestination(R.id.action_universal_landing, null)
                        }
                        // With landing enabled, a false value hides the prompt instead of
                        // navigating.
                        false -> {
                            setSignInVisibility(false)
                        }
                    }
                } else {
                    setSignInVisibility(true)
                }
            }
        }
    }

    /**
     * Only true shows the views, so false and null both hide them. When _binding or introLayout is
     * null, nothing changes.
     */
    private fun setSignInVisibility(isSignedOut: Boolean?) {
        fragment._binding?.introLayout
            ?.let { introLayout ->
                introLayout.tvAlreadyHaveUser.visibility = if (isSignedOut == true) View.VISIBLE else View.GONE
                introLayout.tvSignIn.visibility = if (isSignedOut == true) View.VISIBLE else View.GONE
            }
    }
}
