/*
 * Builds the navigation action from the offers list to the offer details screen, together with its
 * arguments. The companion factory returns a NavDirections whose bundle stores the offer and the
 * available points under fixed keys, which the destination must read back under the same names.
 * The private constructor means only the factory and the nested class are used.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferDataItem
import java.io.Serializable

class SpecialOfferFragmentDirections private constructor() {
  data class ActionToSpecialOfferDetailsFragment(
    val rewardsLoyaltyOfferDataItem: RewardsLoyaltyOfferDataItem,
    val availablePoints: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_special_offer_details_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks at runtime which interface the offer class implements; if it implements both,
        // Parcelable is used.
        if (Parcelable::class.java.isAssignableFrom(RewardsLoyaltyOfferDataItem::class.java)) {
          result.putParcelable("rewardsLoyaltyOfferDataItem",
              this.rewardsLoyaltyOfferDataItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsLoyaltyOfferDataItem::class.java)) {
          result.putSerializable("rewardsLoyaltyOfferDataItem" ,
              this.rewardsLoyaltyOfferDataItem as Serializable)
        } else {
          // The failure only surfaces when arguments is read, typically during navigate, and not
          // when the action is created.
          throw UnsupportedOperationException(RewardsLoyaltyOfferDataItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("availablePoints" , this.availablePoints)
        return result
      }
  }

  companion object {
    public fun actionToSpecialOfferDetailsFragment(
      rewardsLoyaltyOfferDataItem: RewardsLoyaltyOfferDataItem,
      availablePoints: Int
    ): NavDirections = ActionToSpecialOfferDetailsFragment(rewardsLoyaltyOfferDataItem,
        availablePoints)
  }
}
