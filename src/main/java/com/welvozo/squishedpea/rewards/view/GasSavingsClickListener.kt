/*
 * Opens the brand store locator URL from the fragment's remote config when its button is clicked.
 * Which constructor is used sets the type: the (fragment, binding) order gives type 0, which also
 * records an analytics event, and the (binding, fragment) order gives type 1, which only opens the
 * URL.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.GasSavingsLayoutBinding
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.toPlainString

/**
 * Opens the brand store locator; [type] 0 also tracks the click.
 */
class GasSavingsClickListener private constructor(
    val type: Int,
    val binding: GasSavingsLayoutBinding,
    val fragment: GasSavingsFragment
) : View.OnClickListener {

    constructor(binding: GasSavingsLayoutBinding, fragment: GasSavingsFragment) : this(1, binding, fragment)

    constructor(fragment: GasSavingsFragment, binding: GasSavingsLayoutBinding) : this(0, binding, fragment)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                Utility.openUrl(
                    fragment.requireContext(),
                    fragment.remoteConfig.brandStoreLocatorUrl.toPlainString(),
                    false
                )
                // The label is the button text, and the screen name adds the toolbar title. If
                // _binding is null, the chain yields null and the name ends in "null".
                RewardsAnalyticsHelper.trackEvent(
                    fragment.getString(R.string.rewards_analytics_category),
                    fragment.getString(R.string.rewards_redeem_points_screen_event_action_brand_store_pick_up_button_clicked),
                    "",
                    binding.button.text.toString(),
                    "Rewards - Redeem Points-" + fragment._binding?.toolbar?.titleText?.text?.toPlainString()
                )
            }

            else -> {
                // Unlike type 0, this path takes the context from the button and passes the URL
                // without toPlainString.
                Utility.openUrl(
                    binding.button.context,
                    fragment.remoteConfig.brandStoreLocatorUrl,
                    false
                )
            }
        }
    }
}
