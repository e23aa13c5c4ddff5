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
                    target.getViewModel().loyaltyProfile.value?.loyaltyProfile?.let {
                        // The whole address is re-sent with only the email taken from input. The
                        // arguments are positional, so their order must match updateEmailAddress.
                        target.getViewModel().updateEmailAddress(
                            target.args.cardNumber,
                            binding.emailAddressInput.editableText.toText(),
                            it.addressInfo?.addressId.toText(),
                            it.addressInfo?.addressType.toText(),
                            it.addressInfo?.streetOne.toText(),
                            it.addressInfo?.streetTwo.toText(),
                            it.addressInfo?.city.toText(),
                            it.addressInfo?.state.toText(),
                            it.addressInfo?.zip.toText(),
                            it.addressInfo?.mobile.toText()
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
