package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * One listener serves both buttons of the mailing address edit screen. A kind of 0 means cancel,
 * and any other value means save.
 */
class MailingAddressClickListener(
    val fragment: BrandCardMailingAddressEditFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // cancel: leave the screen and report the click
                fragment.popBackStackToDefault()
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
                    // If the binding has already been released, the click does nothing instead of
                    // reading views that are gone.
                    with(_binding ?: return) {
                        // Only street address two uses a safe call, so it is the one argument that
                        // can be null. The country comes from the loaded profile, not from the
                        // form.
                        viewModel.updateMailingAddress(
                            navArgs.value.cardData,
                            fragment.viewModel.loyaltyProfileData.value?.loyaltyProfile?.id.toStringOrEmpty(),
                            firstName.editableText.toStringOrEmpty(),
                            lastName.editableText.toStringOrEmpty(),
                            streetAddressOne.editableText.toStringOrEmpty(),
                            streetAddressTwo.editableText?.toStringOrEmpty(),
                            city.editableText.toStringOrEmpty(),
                            state.editableText.toStringOrEmpty(),
                            zipcode.editableText.toStringOrEmpty(),
                            fragment.viewModel.loyaltyProfileData.value?.loyaltyProfile?.address?.country.toStringOrEmpty(),
                        )
                    }
                }
            }
        }
    }
}
