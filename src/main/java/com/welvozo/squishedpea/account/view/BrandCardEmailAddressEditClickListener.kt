package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.toText

// type 0 saves the email address, any other value cancels.
class BrandCardEmailAddressEditClickListener(
    val target: BrandCardEmailAddressEditFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Nothing happens, with no feedback, if the view is gone or the profile has not
                // loaded yet.
                target._binding?.let { binding ->
                    target.viewModel.loyaltyProfile.value?.loyaltyProfile?.let {
                        // The whole address is re-sent with only the email taken from input. The
                        // arguments are positional, so their order must match updateEmailAddress.
                        // This version's profile has no address id or type: they are not sent.
                        target.viewModel.updateEmailAddress(
                            target.args.cardNumber,
                            binding.etBrandEmail.editableText.toText(),
                            it.address?.addressLine1.toText(),
                            it.address?.addressLine2.toText(),
                            it.address?.city.toText(),
                            it.address?.state.toText(),
                            it.address?.zip.toText(),
                            it.address?.phone.toText()
                        )
                    }

                }
            }
            else -> {
                // The back stack is popped before logging. The log uses only fixed labels.
                target.popBackStackToDefault()
                AnalyticsHelper.logClick(
                    componentName = "Cancel",
                    eventLabel = "Rewards Card Details",
                    pageName = AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.LoyaltyCardEmailAddress),
                    attributedFunction = "account",
                )
            }
        }
    }
}
