package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import java.util.Locale

/**
 * option picks the destination and labels; only 0 is special, and any other value takes the else
 * branch.
 */
class RewardDetailsClickListener(
    val fragment: RewardDetailsFragment,
    val option: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Both options navigate to a destination and then report the tile tap
        when (option) {
            0 -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(2131362144))
                // Locale.ROOT keeps the lowercased label the same whatever the device locale, such
                // as Turkish.
                RewardsAnalyticsHelper.trackEvent("",
                    fragment.getString(2132018616),
                    fragment.getString(2132019816),
                    fragment.getString(2132018616).toLowerCase(Locale.ROOT),
                    fragment.getString(2132020348)
                )
            }
            else -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(2131362106))
                RewardsAnalyticsHelper.trackEvent("",
                    fragment.getString(2132018615),
                    fragment.getString(2132019816),
                    fragment.getString(2132018615).toLowerCase(Locale.ROOT),
                    fragment.getString(2132020348)
                )
            }
        }
    }
}
