/*
 * Runs the verify-email screen's callbacks, with kind choosing which type the value is cast to and
 * what is done with it: back press, resend status, verification status, button enabling, the
 * sign-in result, login state and lookup results. Kinds 4 and 5 show the progress bar, start a
 * lookup by args.email and observe lookupResult with a new handler of kind 7 or 6, which hides the
 * bar and opens card linking or card creation. A value of another type, or null where the cast is
 * not nullable, throws at the cast.
 */
package com.welvozo.squishedpea.registration.view

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.registration.viewmodel.VerifyEmailViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateBackToDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri

/**
 * Dispatches the back press, observer and back stack result callbacks of [VerifyEmailFragment] by [kind].
 */
class VerifyEmailFragmentHandler(
    private val fragment: VerifyEmailFragment,
    private val kind: Int
) : (Any?) -> Unit  {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val callback = value as OnBackPressedCallback
                // Returns to backDestinationId whatever the callback's state.
                fragment.navigateBackToDestination(fragment.backDestinationId)
            }

            1 -> {
                // The nullable cast accepts null, and any status, success or failure, only hides
                // the spinner shown by the resend click.
                val status = value as VerifyEmailViewModel.ResendVerificationEmailStatus?
                fragment.binding.progressBarLayout.progressBar.isVisible = false
            }

            2 -> {
                val status = value as VerifyEmailViewModel.AccountVerificationStatus
                when (status) {
                    is VerifyEmailViewModel.AccountVerificationStatus.Error -> {
                        // On error the screen turns into a failure message: new title and info
                        // text, the action button shown with new text, and the email and warning
                        // hidden.
                        val binding = fragment.binding
                        binding.tvTitle.text = fragment.getString(2132020385)
                        binding.tvInfoText.apply {
                            isVisible = true
                            text = fragment.getString(2132020386)
                        }
                        binding.progressBarLayout.progressBar.isVisible = false
                        binding.btnAction.apply {
                            isVisible = true
                            text = fragment.getString(2132017848)
                        }
                        binding.tvEmail.isVisible = false
                        binding.tvWarningText.isVisible = false
                    }

                    is VerifyEmailViewModel.AccountVerificationStatus.Success -> {
                        // A Success with isVerified false leaves the screen unchanged.
                        if (status.isVerified) {
                            fragment.navigateToUri(
                                DeeplinkConstant.signInUri(email = "", isFromRegistration = true),
                                null
                            )
                        }
                    }
                }
            }

            3 -> {
                val boolean = value as Boolean
                // Only a resend-enabled screen lets this Boolean toggle the button; otherwise its
                // enabled state is left as is.
                if (fragment.args.isResendEnabled) {
                    fragment.binding.btnAction.isEnabled = boolean
                }
            }

            4 -> {
                val key = value as String
                // Any other key is ignored, so no lookup starts.
                if (key == "isLoggedIn") {
                    fragment.binding.progressBarLayout.progressBar.isVisible = true
                    fragment.lookupViewModel.lookup(fragment.args.email)
                    // Each run attaches another observer to lookupResult, bound to the view
                    // lifecycle.
                    fragment.lookupViewModel.lookupResult.observe(
                        fragment.viewLifecycleOwner,
                        Observer(VerifyEmailFragmentHandler(fragment, 7))
                    )
                }
            }

            5 -> {
                val isLoggedIn = value as Boolean
                if (isLoggedIn) {
                    val status = fragment.verifyEmailViewModel.accountVerificationStatus.value
                    // Looks up only when no verified Success is held and the user has no card
                    // number; for example, Error with an empty card number looks up, while
                    // Success(isVerified = true) does not.
                    if (!(status is VerifyEmailViewModel.AccountVerificationStatus.Success && status.isVerified) &&
                        fragment.verifyEmailViewModel.user.cardNumber.isEmpty()
                    ) {
                        fragment.binding.progressBarLayout.progressBar.isVisible = true
                        fragment.lookupViewModel.lookup(fragment.args.email)
                        fragment.lookupViewModel.lookupResult.observe(
                            fragment.viewLifecycleOwner,
                            Observer(VerifyEmailFragmentHandler(fragment, 6))
                        )
                    }
                }
            }

            6 -> {
                val hasLoyaltyCard = value as Boolean
                fragment.binding.progressBarLayout.progressBar.isVisible = false
                // A true result opens card linking and a false one opens card creation, both with
                // args.email and isFromRegistration = true.
                if (hasLoyaltyCard) {
                    fragment.navigateToUri(
                        DeeplinkConstant.linkCardUri(email = fragment.args.email, isFromRegistration = true),
                        null
                    )
                } else {
                    fragment.navigateToUri(
                        DeeplinkConstant.createCardUri(email = fragment.args.email, isFromRegistration = true),
                        null
                    )
                }
            }

            else -> {
                // Kind 7 routes the lookup result the same way as kind 6.
                val hasLoyaltyCard = value as Boolean
                fragment.binding.progressBarLayout.progressBar.isVisible = false
                if (hasLoyaltyCard) {
                    fragment.navigateToUri(
                        DeeplinkConstant.linkCardUri(email = fragment.args.email, isFromRegistration = true),
                        null
                    )
                } else {
                    fragment.navigateToUri(
                        DeeplinkConstant.createCardUri(email = fragment.args.email, isFromRegistration = true),
                        null
                    )
                }
            }
        }
    }
}
