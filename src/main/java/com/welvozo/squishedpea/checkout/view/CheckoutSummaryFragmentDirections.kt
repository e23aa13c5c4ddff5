package com.welvozo.squishedpea.checkout.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

public class CheckoutSummaryFragmentDirections private constructor() {
  /** To the payment methods list: its title, the preferred payment id and whether it comes from checkout. */
  public data class ActionCheckoutSummaryFragmentToPaymentMethodsFragment(
    public val title: String,
    public val preferredPaymentId: Int,
    public val fromCheckout: Boolean,
    public val origin: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkoutSummaryFragment_to_paymentMethodsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("preferredPaymentId", this.preferredPaymentId)
        result.putInt("origin", this.origin)
        result.putBoolean("fromCheckout", this.fromCheckout)
        return result
      }
  }

  /** To the order confirmation once the order is placed. */
  public data class ActionCheckoutSummaryFragmentToCheckoutConfirmationFragment(
    public val orderTotalAmount: Float,
    public val basketId: String,
    public val from: String,
    public val paymentMethod: String,
    public val isMultiOrderUpdate: Boolean,
    public val isAdaAccessibleLockerChecked: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkoutSummaryFragment_to_checkoutConfirmationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putFloat("orderTotalAmount", this.orderTotalAmount)
        result.putString("basketId", this.basketId)
        result.putString("from", this.from)
        result.putString("paymentMethod", this.paymentMethod)
        result.putBoolean("isMultiOrderUpdate", this.isMultiOrderUpdate)
        result.putBoolean("isAdaAccessibleLockerChecked", this.isAdaAccessibleLockerChecked)
        return result
      }
  }

  public companion object {
    public fun actionCheckoutSummaryFragmentToCheckoutConfirmationFragment(
      orderTotalAmount: Float,
      basketId: String,
      from: String,
      paymentMethod: String,
      isMultiOrderUpdate: Boolean,
      isAdaAccessibleLockerChecked: Boolean,
    ): NavDirections = ActionCheckoutSummaryFragmentToCheckoutConfirmationFragment(orderTotalAmount,
        basketId, from, paymentMethod, isMultiOrderUpdate, isAdaAccessibleLockerChecked)

    public fun actionCheckoutSummaryFragmentToPaymentMethodsFragment(
      title: String,
      preferredPaymentId: Int,
      fromCheckout: Boolean,
    ): NavDirections = ActionCheckoutSummaryFragmentToPaymentMethodsFragment(title, preferredPaymentId, fromCheckout)
  }
}
