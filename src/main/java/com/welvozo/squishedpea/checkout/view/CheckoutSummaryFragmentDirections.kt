/*
 * Builds the navigation actions that leave the checkout summary screen. Each of the five nested
 * data classes pairs a fixed action id with a Bundle, which is built again on each read from the
 * class's properties. The companion's functions construct these classes and return them as plain
 * NavDirections, leading to payment methods, order confirmation, promo code, gift card and the
 * savings dialog.
 */
package com.welvozo.squishedpea.checkout.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * With a private constructor, the nested classes and the companion are the only way to use this
 * type.
 */
public class CheckoutSummaryFragmentDirections private constructor() {
  /** To the payment methods list: its title, the preferred payment id and whether it comes from checkout. */
  public data class ActionCheckoutSummaryFragmentToPaymentMethodsFragment(
    public val title: String,
    public val preferredPaymentId: Int,
    public val fromCheckout: Boolean,
    public val origin: Int = 0,
  ) : NavDirections {
    /**
     * NavController looks up this id from the summary destination to find the action to the
     * payment methods list.
     */
    public override val actionId: Int = R.id.action_checkoutSummaryFragment_to_paymentMethodsFragment

    /**
     * A new Bundle is made on every read, so callers never share or change one another's
     * arguments; origin is always written, as 0 when it is not given.
     */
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
    /**
     * Only the six required confirmation arguments are written;
     * CheckoutConfirmationFragmentArgs.fromBundle then fills isDispatchedOrderCancelled with false
     * and orderTypeInitial with the empty string.
     */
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

  /** To the promo code screen with the code applied to the order. */
  public data class ActionCheckoutSummaryFragmentToPromoCodeFragment(
    public val promoCode: String = "",
  ) : NavDirections {
    /**
     * An empty promoCode is still written, so the promo code screen finds the key present with an
     * empty value.
     */
    public override val actionId: Int = R.id.action_checkoutSummaryFragment_to_promoCodeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("promoCode", this.promoCode)
        return result
      }
  }

  /** To the gift card screen with the gift card last applied. */
  public data class ActionCheckoutSummaryFragmentToGiftCardFragment(
    public val giftCardNumber: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkoutSummaryFragment_to_giftCardFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("giftCardNumber", this.giftCardNumber)
        return result
      }
  }

  /** To the savings dialog of the order's day and service. */
  public data class ActionCheckoutSummaryFragmentToSavingsDialogFragment(
    public val date: String,
    public val serviceType: String,
  ) : NavDirections {
    /**
     * Both date and serviceType have no default, so every caller has to supply the savings
     * dialog's day and service.
     */
    public override val actionId: Int = R.id.action_checkoutSummaryFragment_to_savingsDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("date", this.date)
        result.putString("serviceType", this.serviceType)
        return result
      }
  }

  /**
   * Each function passes its arguments unchanged to its class's constructor and returns the
   * NavDirections type.
   */
  public companion object {
    public fun actionCheckoutSummaryFragmentToPromoCodeFragment(promoCode: String = ""): NavDirections =
        ActionCheckoutSummaryFragmentToPromoCodeFragment(promoCode)

    public fun actionCheckoutSummaryFragmentToGiftCardFragment(giftCardNumber: String = ""): NavDirections =
        ActionCheckoutSummaryFragmentToGiftCardFragment(giftCardNumber)

    public fun actionCheckoutSummaryFragmentToSavingsDialogFragment(date: String, serviceType: String): NavDirections =
        ActionCheckoutSummaryFragmentToSavingsDialogFragment(date, serviceType)

    public fun actionCheckoutSummaryFragmentToCheckoutConfirmationFragment(
      orderTotalAmount: Float,
      basketId: String,
      from: String,
      paymentMethod: String,
      isMultiOrderUpdate: Boolean,
      isAdaAccessibleLockerChecked: Boolean,
    ): NavDirections = ActionCheckoutSummaryFragmentToCheckoutConfirmationFragment(orderTotalAmount,
        basketId, from, paymentMethod, isMultiOrderUpdate, isAdaAccessibleLockerChecked)

    /**
     * This function accepts no origin, so the payment methods action built through it always sends
     * origin 0.
     */
    public fun actionCheckoutSummaryFragmentToPaymentMethodsFragment(
      title: String,
      preferredPaymentId: Int,
      fromCheckout: Boolean,
    ): NavDirections = ActionCheckoutSummaryFragmentToPaymentMethodsFragment(title, preferredPaymentId, fromCheckout)
  }
}
