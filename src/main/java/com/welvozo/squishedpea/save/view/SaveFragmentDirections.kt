/*
 * Describes the navigation actions that leave the save screen, each as a NavDirections value
 * pairing an action id with a Bundle of arguments. Each nested data class holds the typed values
 * for one action, and its arguments getter copies them into a new Bundle under fixed string keys
 * on every read. The companion object offers factory functions that return these objects as plain
 * NavDirections for passing to navigation. No state is shared between the objects.
 */
package com.welvozo.squishedpea.save.view

import android.`annotation`.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor blocks creating this class, so callers use only its nested types and
 * companion functions.
 */
class SaveFragmentDirections private constructor() {
  public data class ActionSaveFragmentToCreateLoyaltyCardFragment(
    public val email: String,
    public val flow: String = "CreateLoyaltyAccount"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_save_fragment_to_create_loyalty_card_fragment

    /**
     * Each read builds a new Bundle, so changes made to a returned Bundle are not seen by later
     * reads.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("flow", this.flow)
        return result
      }
  }

  public data class ActionSaveFragmentToLinkLoyaltyCardFragment(
    public val lastName: String? = null,
    public val email: String? = null,
    public val flow: String? = null,
    public val previousScreen: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.myStoreFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // Fields left null are still written with putString, so all four keys are present in the
        // Bundle, with null values.
        val result = Bundle()
        result.putString("lastName", this.lastName)
        result.putString("email", this.email)
        result.putString("flow", this.flow)
        result.putString("previousScreen", this.previousScreen)
        return result
      }
  }

  public data class ActionSaveFragmentToStorefrontFragment(
    public val sfmlUrl: String,
    public val publicationId: String,
    public val validTo: String,
    public val validFrom: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_save_fragment_to_storefront_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("sfmlUrl", this.sfmlUrl)
        result.putString("publicationId", this.publicationId)
        result.putString("validTo", this.validTo)
        result.putString("validFrom", this.validFrom)
        return result
      }
  }

  public data class ActionSaveFragmentToCouponsFragment(
    public val isFromAllDeals: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_save_fragment_to_coupons_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // A default object gives false under "isFromAllDeals", so the receiver always finds a
        // boolean there.
        result.putBoolean("isFromAllDeals", this.isFromAllDeals)
        return result
      }
  }

  public data class ActionToCouponDetails(
    public val couponId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_couponDetails

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("couponId", this.couponId)
        return result
      }
  }

  /**
   * Each function returns the interface type, so callers see only actionId and arguments, not the
   * data class fields.
   */
  public companion object {
    public fun actionSaveFragmentToCouponsFragment(isFromAllDeals: Boolean = false): NavDirections =
        ActionSaveFragmentToCouponsFragment(isFromAllDeals)

    public fun actionSaveFragmentToStorefrontFragment(
      sfmlUrl: String,
      publicationId: String,
      validTo: String,
      validFrom: String
    ): NavDirections = ActionSaveFragmentToStorefrontFragment(sfmlUrl, publicationId, validTo, validFrom)

    public fun actionToCouponDetails(couponId: String): NavDirections =
        ActionToCouponDetails(couponId)

    /**
     * ActionOnlyNavDirections carries just the action id, with an empty arguments Bundle.
     */
    public fun actionWithoutArgs(): NavDirections = ActionOnlyNavDirections(R.id.action_without_args)
  }
}
