/*
 * Navigation actions out of the rewards card screen. Each action is a NavDirections that pairs a
 * destination action id with a Bundle of its arguments. The nested data classes hold the argument
 * values. The companion's factory functions build them but return them typed only as
 * NavDirections. The classes are public, so callers such as RedeemRewardsClickListener also
 * construct them directly. The arguments Bundle is rebuilt on every read, so it always reflects
 * the fields.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferDataItem
import java.io.Serializable

/**
 * The private constructor leaves the outer class as a namespace for the actions and their
 * factories; it is never instantiated.
 */
class RewardsCardFragmentDirections private constructor() {
  data class ActionToRewardsExpirationFragment(
    val rewardsType: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_rewards_expiration_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is the one RewardsExpirationFragmentArgs reads.
        result.putString("rewards_type", this.rewardsType)
        return result
      }
  }

  /**
   * The balance travels as a String under the key rewardsBalance, so the receiving screen gets
   * text, not a number.
   */
  data class ActionToCharityDonationFragment(
    val rewardsBalance: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_charity_donation_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rewardsBalance", this.rewardsBalance)
        return result
      }
  }

  data class ActionToSpecialOfferDetailsFragment(
    val rewardsLoyaltyOfferDataItem: RewardsLoyaltyOfferDataItem,
    val availablePoints: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_special_offer_details_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the item's class, not the instance, so every call takes the same branch.
        // A class implementing neither Parcelable nor Serializable throws when arguments is read,
        // not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(RewardsLoyaltyOfferDataItem::class.java)) {
          result.putParcelable("rewardsLoyaltyOfferDataItem",
              this.rewardsLoyaltyOfferDataItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsLoyaltyOfferDataItem::class.java)) {
          result.putSerializable("rewardsLoyaltyOfferDataItem",
              this.rewardsLoyaltyOfferDataItem as Serializable)
        } else {
          throw UnsupportedOperationException(RewardsLoyaltyOfferDataItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // SpecialOfferDetailsFragmentArgs.fromBundle reads both keys back and fails if either is
        // missing.
        result.putInt("availablePoints", this.availablePoints)
        return result
      }
  }

  companion object {
    public fun actionToRewardsExpirationFragment(rewardsType: String = ""): NavDirections =
        ActionToRewardsExpirationFragment(rewardsType)

    public fun actionToCharityDonationFragment(rewardsBalance: String = ""): NavDirections =
        ActionToCharityDonationFragment(rewardsBalance)

    public fun actionToSpecialOfferDetailsFragment(
      rewardsLoyaltyOfferDataItem: RewardsLoyaltyOfferDataItem,
      availablePoints: Int
    ): NavDirections = ActionToSpecialOfferDetailsFragment(rewardsLoyaltyOfferDataItem,
        availablePoints)
  }
}
