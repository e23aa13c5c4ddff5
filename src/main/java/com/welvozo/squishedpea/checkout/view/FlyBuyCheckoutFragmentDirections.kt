/*
 * Describes the single navigation action from FlyBuy checkout to checkout confirmation as
 * NavDirections. The companion factory builds the action data from six values. The navigation
 * component reads `actionId` to pick the action and `arguments` to pass the values to the
 * destination. Because it is a data class, two directions with equal values compare equal.
 */
package com.welvozo.squishedpea.checkout.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

public class FlyBuyCheckoutFragmentDirections {
  /**
   * Every one of the six values is required, since no defaults are given.
   */
  public data class ActionFlyBuyCheckoutFragmentToCheckoutConfirmationFragment(
    public val orderTotalAmount: Float,
    public val basketId: String,
    public val from: String,
    public val paymentMethod: String,
    public val isMultiOrderUpdate: Boolean,
    public val isAdaAccessibleLockerChecked: Boolean,
  ) : NavDirections {
    /**
     * This resource id must name an action defined in the navigation graph, or navigation fails.
     */
    public override val actionId: Int = R.id.action_flyBuyCheckoutFragment_to_checkoutConfirmationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changes to a returned bundle do not affect this
        // object.
        val result = Bundle()
        // The keys must match the destination's argument names exactly, because the destination
        // reads them back by these strings.
        result.putString("from", this.from)
        result.putString("paymentMethod", this.paymentMethod)
        result.putBoolean("isMultiOrderUpdate", this.isMultiOrderUpdate)
        result.putBoolean("isAdaAccessibleLockerChecked",
            this.isAdaAccessibleLockerChecked)
        result.putFloat("orderTotalAmount", this.orderTotalAmount)
        result.putString("basketId", this.basketId)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers pass the result straight to navigation without
     * naming the data class.
     */
    public fun actionFlyBuyCheckoutFragmentToCheckoutConfirmationFragment(
      orderTotalAmount: Float,
      basketId: String,
      from: String,
      paymentMethod: String,
      isMultiOrderUpdate: Boolean,
      isAdaAccessibleLockerChecked: Boolean,
    ): NavDirections = ActionFlyBuyCheckoutFragmentToCheckoutConfirmationFragment(orderTotalAmount,
        basketId, from, paymentMethod, isMultiOrderUpdate, isAdaAccessibleLockerChecked)
  }
}
