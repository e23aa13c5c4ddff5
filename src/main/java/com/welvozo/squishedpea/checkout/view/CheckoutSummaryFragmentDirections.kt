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

  public companion object {
    public fun actionCheckoutSummaryFragmentToPaymentMethodsFragment(
      title: String,
      preferredPaymentId: Int,
      fromCheckout: Boolean,
    ): NavDirections = ActionCheckoutSummaryFragmentToPaymentMethodsFragment(title, preferredPaymentId, fromCheckout)
  }
}
