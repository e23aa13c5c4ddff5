/*
 * Handles the four buttons on the link-loyalty-card screen, with caseIndex choosing the action: 0
 * opens the create-card screen, 1 checks and submits the credentials, 2 opens the card scanner,
 * and any other value closes the screen. Each action reads the fragment's binding, navigation args
 * or view model, and every action except linking records an analytics event after it navigates.
 */
package com.welvozo.squishedpea.registration.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.toPlainString
import com.welvozo.squishedpea.utils.extension.navigateBackToDestination
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.view.MainActivity
import java.util.Locale

class LinkLoyaltyCardClickListener(
    private val fragment: LinkLoyaltyCardFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                onCreateCardClick(
                    fragment,
                    v
                )
            }
            1 -> {
                onLinkClick(
                    fragment,
                    v
                )
            }
            2 -> {
                onScanClick(
                    fragment,
                    v
                )
            }
            else -> {
                onCloseClick(
                    fragment,
                    v
                )
            }
        }
    }

    companion object {
        private fun onLinkClick(fragment: LinkLoyaltyCardFragment, it: View?) {
            // Username is checked before password, so a click marks at most one empty field, and
            // nothing is sent until both fields hold text; errors are not cleared here.
            if (fragment.binding.etUsername.editableText.isNullOrEmpty()) {
                val errorText = fragment.getString(R.string.username_empty_error_txt)
                fragment.binding.tilUsername.error = errorText
            } else if (fragment.binding.etPassword.editableText.isNullOrEmpty()) {
                val errorText = fragment.getString(R.string.password_empty_error_txt)
                fragment.binding.tilPassword.error = errorText
            } else {
                val username = fragment.binding.etUsername.editableText.toPlainString()
                val password = fragment.binding.etPassword.editableText.toPlainString()

                fragment.viewModel.linkLoyaltyAccount(username, password)
            }
        }

        private fun onCreateCardClick(fragment: LinkLoyaltyCardFragment, it: View?) {
            // Passes on the name, email and flow from this screen's args, with false as the fifth
            // argument, so the create screen starts with the same user details.
            fragment.navigateWithDirections(
                LinkLoyaltyCardFragmentDirections.ActionLinkLoyaltyFragmentToCreateLoyaltyCardFragment(
                    fragment.args.firstName, fragment.args.lastName, fragment.args.email,
                    fragment.args.flow, false
                )
            )

            MyAccountAnalyticsHelper.trackAccountAction(
                pageAction = "reg 2b - new loyalty card intent",
                pageName = "registration",
                eventName = "Link Rewards Card",
                eventName2 = "Create Rewards Card"
            )
        }

        private fun onScanClick(fragment: LinkLoyaltyCardFragment, it: View?) {
            // Navigates with a fixed action id and no arguments, while the analytics call names
            // the scan fragment as the destination.
            fragment.navigateWithDirections(ActionOnlyNavDirections(2131361995))
            AnalyticsHelper.trackInteraction(
                eventName = "scan rewards card intent",
                linkText = "camera icon",
                destination = ScanLoyaltyCardFragment::class.simpleName.toPlainString(),
                pageName = "Link Rewards Card",
                siteSection = "account"
            )
        }

        private fun onCloseClick(fragment: LinkLoyaltyCardFragment, it: View?) {
            // navigateBackOnClose is checked first; otherwise the RewardsFragment flow pops to one
            // fixed id with false as the second argument, and any other flow pops to a different
            // id with true.
            if (fragment.args.navigateBackOnClose) {
                fragment.navigateBackToDestination(2131364144)
            } else if (fragment.args.flow == "RewardsFragment") {
                fragment.popBackStackTo(2131363322, false)
            } else {
                fragment.popBackStackTo(2131364340, true)
            }
            // Runs after whichever close branch was taken.
            fragment.viewModel.registrationState.linkCardClosed.b(true)
            AnalyticsHelper.trackInteraction(
                linkText = "Close".lowercase(Locale.ROOT),
                destination = MainActivity::class.simpleName.toPlainString(),
                pageName = "Link Rewards Card",
                siteSection = "account"
            )
        }
    }
}
