/*
 * Handles the edit links on the rewards card details screen. Type is fixed at construction and
 * binds each instance to one link. On click it navigates to the matching edit screen, passing the
 * card number read from the fragment's view model at that moment. It then logs an analytics click
 * whose component name is the current text of the matching field in the binding. Types 0 to 3 pick
 * the card number, alternate ID/phone, email and mailing address screens.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.FragmentBrandCardDetailsBinding
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toText

// type selects which click handler this instance runs.
class BrandCardDetailsClickListener(
    val target: BrandCardDetailsFragment,
    val binding: FragmentBrandCardDetailsBinding,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The clicked view is ignored, so the branch depends only on type and one class can serve
        // several views.
        when (type) {
            0 -> {
                // The card number is read at click time, not at construction, so it reflects the
                // view model's current value.
                target.navigateWithDirections(
                    BrandCardDetailsFragmentDirections.actionBrandCardDetailsFragmentToBrandCardAndAltIdFragment(
                        cardNumber = target.getViewModel().cardNumber
                    )
                )

                // The component name is the card number text shown on screen, so the logged value
                // follows the displayed data.
                AnalyticsHelper.logClick(
                    actionName = "edit rewards card",
                    componentName = binding.tvRewardsCardNumber.text.toText(),
                    eventLabel = "Edit Rewards Card Number",
                    pageName = AnalyticsHelper.getPageName(
                        ScreenName.MyAccount,
                        Category.LoyaltyCardNumberAltId,
                        component = Component.CardNumber,
                    ),
                    attributedFunction = "account",
                )
            }

            // Same destination and logging as the fallback branch at the end.
            1 -> {
                target.navigateWithDirections(
                    BrandCardDetailsFragmentDirections.actionBrandCardDetailsFragmentToAlternateIdPhoneEditFragment(
                        cardNumber = target.getViewModel().cardNumber
                    )
                )

                AnalyticsHelper.logClick(
                    actionName = "edit alternate ID",
                    componentName = binding.tvAlternateId.text.toText(),
                    eventLabel = "Edit Alternate ID/Phone",
                    pageName = AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.LoyaltyCardNumberAltId),
                    attributedFunction = "account",
                )
            }

            // The action name is lowercased at runtime to "edit email address", matching the
            // lowercase action names of the first two branches.
            2 -> {
                target.navigateWithDirections(
                    BrandCardDetailsFragmentDirections.actionBrandCardDetailsFragmentToBrandCardEmailAddressEditFragment(
                        cardNumber = target.getViewModel().cardNumber
                    )
                )

                AnalyticsHelper.logClick(
                    actionName = "Edit Email Address".lowercase(),
                    componentName = binding.tvEmailAddress.text.toText(),
                    eventLabel = "Edit Email Address",
                    pageName = AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.LoyaltyCardNumberAltId),
                    attributedFunction = "account",
                )
            }

            // Same pattern as the email branch, but for the mailing address screen and its field.
            3 -> {
                target.navigateWithDirections(
                    BrandCardDetailsFragmentDirections.actionBrandCardDetailsFragmentToBrandCardMailingAddressEditFragment(
                        cardNumber = target.getViewModel().cardNumber
                    )
                )

                AnalyticsHelper.logClick(
                    actionName = "Edit Mailing Address".lowercase(),
                    componentName = binding.tvMailingAddress.text.toText(),
                    eventLabel = "Edit Mailing Address",
                    pageName = AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.LoyaltyCardNumberAltId),
                    attributedFunction = "account",
                )
            }

            else -> {
                // Any unlisted type, such as 4, lands here and behaves exactly like type 1.
                target.navigateWithDirections(
                    BrandCardDetailsFragmentDirections.actionBrandCardDetailsFragmentToAlternateIdPhoneEditFragment(
                        cardNumber = target.getViewModel().cardNumber
                    )
                )

                AnalyticsHelper.logClick(
                    actionName = "edit alternate ID",
                    componentName = binding.tvAlternateId.text.toText(),
                    eventLabel = "Edit Alternate ID/Phone",
                    pageName = AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.LoyaltyCardNumberAltId),
                    attributedFunction = "account",
                )
            }
        }
    }
}
