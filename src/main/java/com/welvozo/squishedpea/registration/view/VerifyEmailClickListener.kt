/*
 * Handles a click on the verify-email screen by choosing the next navigation step from the click
 * kind, the fragment's args and its VerifyEmailViewModel. For kind 0 the checks run in a fixed
 * order: resend, then existing user, then successful verification, then account creation, so the
 * first matching case wins. The sign-in branch hands the result it gets back to a
 * VerifyEmailFragmentHandler of kind 4.
 */
package com.welvozo.squishedpea.registration.view

import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.registration.viewmodel.VerifyEmailViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateBackToDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.observeBackStackResult

/**
 * Kind 0 picks the next step from the fragment state. Every other kind returns to
 * redirectActionId.
 */
class VerifyEmailClickListener(
    private val fragment: VerifyEmailFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                if (fragment.args.isResendEnabled) {
                    // The spinner stays up until a resend status reaches
                    // VerifyEmailFragmentHandler kind 1, which hides it.
                    fragment.binding?.progressBarLayout?.progressBar?.isVisible = true
                    fragment.verifyEmailViewModel.resendVerificationEmail(fragment.args.userId)
                    AnalyticsHelper.trackAction(
                        eventName = "resend email verification",
                        linkName = "Resend Link",
                        linkUrl = "",
                        errorMessage = "",
                        pageName = "Create Account - Verify Email Address",
                        siteSection = "Create Account".lowercase()
                    )
                } else if (fragment.verifyEmailViewModel.user.isExistingUser) {
                    fragment.navigateBackToDestination(fragment.redirectActionId)
                } else if (fragment.verifyEmailViewModel.accountVerificationStatus.value is VerifyEmailViewModel.AccountVerificationStatus.Success) {
                    // This is registered before navigating, so a result sent back under "key"
                    // reaches handler kind 4, which starts a lookup only for "isLoggedIn".
                    fragment.observeBackStackResult("key", VerifyEmailFragmentHandler(fragment, 4))
                    fragment.navigateToUri(
                        DeeplinkConstant.signInUri(email = "", isFromRegistration = true),
                        null
                    )
                } else {
                    // This branch runs when resend is off, the user is new and the status is not
                    // Success, including a null status.
                    val uri = Uri.Builder().scheme("app").authority("CreateAccountFragment").build()
                    fragment.navigateToUri(uri, null)
                }
            }

            else -> {
                fragment.navigateBackToDestination(fragment.redirectActionId)
            }
        }
    }
}
