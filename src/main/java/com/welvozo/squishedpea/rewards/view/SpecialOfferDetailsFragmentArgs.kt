/*
 * The arguments of the special offer details screen, converted to and from a Bundle. toBundle
 * writes the offer item and the available points under the same keys that
 * ActionToSpecialOfferDetailsFragment uses. fromBundle reads them back and throws when either key
 * is missing or the item is null. Both directions and the action must keep their key names in
 * step, or the screen cannot rebuild its arguments.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferDataItem
import java.io.Serializable

data class SpecialOfferDetailsFragmentArgs(
  val rewardsLoyaltyOfferDataItem: RewardsLoyaltyOfferDataItem,
  val availablePoints: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // This uses the same class-based choice as the action: Parcelable first, then Serializable,
    // otherwise throw.
    if (Parcelable::class.java.isAssignableFrom(RewardsLoyaltyOfferDataItem::class.java)) {
      result.putParcelable("rewardsLoyaltyOfferDataItem", this.rewardsLoyaltyOfferDataItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RewardsLoyaltyOfferDataItem::class.java)) {
      result.putSerializable("rewardsLoyaltyOfferDataItem", this.rewardsLoyaltyOfferDataItem as Serializable)
    } else {
      throw UnsupportedOperationException(RewardsLoyaltyOfferDataItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("availablePoints", this.availablePoints)
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers call fromBundle without going through Companion; the suppression
     * covers the deprecated Bundle.get.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): SpecialOfferDetailsFragmentArgs {
      // The app's class loader must be set before reading, so the bundle can unparcel an offer
      // item of an app class instead of failing to find that class.
      bundle.setClassLoader(SpecialOfferDetailsFragmentArgs::class.java.classLoader)
      val rewardsLoyaltyOfferDataItem: RewardsLoyaltyOfferDataItem
      if (bundle.containsKey("rewardsLoyaltyOfferDataItem")) {
        if (Parcelable::class.java.isAssignableFrom(RewardsLoyaltyOfferDataItem::class.java) ||
            Serializable::class.java.isAssignableFrom(RewardsLoyaltyOfferDataItem::class.java)) {
          // A value of another type under this key fails the cast with ClassCastException. An
          // explicit null throws IllegalArgumentException.
          rewardsLoyaltyOfferDataItem = bundle.get("rewardsLoyaltyOfferDataItem") as RewardsLoyaltyOfferDataItem?
              ?: throw IllegalArgumentException("Argument \"rewardsLoyaltyOfferDataItem\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(RewardsLoyaltyOfferDataItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewardsLoyaltyOfferDataItem\" is missing and does not have an android:defaultValue")
      }
      val availablePoints: Int
      // The containsKey check is needed because getInt returns 0 for a missing key, which could
      // not be told apart from a real zero points.
      if (bundle.containsKey("availablePoints")) {
        availablePoints = bundle.getInt("availablePoints")
      } else {
        throw IllegalArgumentException("Required argument \"availablePoints\" is missing and does not have an android:defaultValue")
      }
      return SpecialOfferDetailsFragmentArgs(rewardsLoyaltyOfferDataItem, availablePoints)
    }
  }
}
