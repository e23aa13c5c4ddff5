/*
 * Serves as both buttons of the loyalty card mailing-address edit screen, with kind picking the
 * action. Kind 0 cancels: it pops back to the default destination and then records a click event.
 * Every other kind reads the form fields at click time and passes them, with two card numbers, to
 * the view model's updateMailingAddress.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class MailingAddressClickListener(
    val fragment: BrandCardMailingAddressEditFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // cancel: leave the screen and report the click
                fragment.popBackStackToDefault()
                // The page name is built from the MyAccount screen and the
                // LoyaltyCardMailingAddress category. The link name, location and site section are
                // fixed strings.
                val pageName = AnalyticsHelper.buildPageName(
                    ScreenName.MyAccount,
                    Category.LoyaltyCardMailingAddress
                )
                AnalyticsHelper.trackClickEvent(
                    linkName = "Cancel",
                    linkLocation = "Rewards Card Details",
                    pageName = pageName,
                    siteSection = "account"
                )
            }
            else -> {
                with(fragment) {
                    // If the binding is already null, this return leaves onClick without
                    // submitting anything.
                    with(_binding ?: return) {
                        // Only street address two uses a safe call, so it is the one argument that
                        // can be null. The card is the one the form loaded (its profile's number).
                        viewModel.updateMailingAddress(
                            viewModel.cardNumber,
                            fragment.viewModel.loyaltyProfileData.value?.loyaltyProfile?.cardNumber.toStringOrEmpty(),
                            etFirstName.editableText.toStringOrEmpty(),
                            etLastName.editableText.toStringOrEmpty(),
                            etAddressLineOne.editableText.toStringOrEmpty(),
                            etAddressLineTwo.editableText?.toStringOrEmpty(),
                            etCity.editableText.toStringOrEmpty(),
                            etState.editableText.toStringOrEmpty(),
                            etZipCode.editableText.toStringOrEmpty(),
                        )
                    }
                }
            }
        }
    }
}
