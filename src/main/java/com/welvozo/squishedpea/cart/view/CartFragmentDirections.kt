package com.welvozo.squishedpea.cart.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

public class CartFragmentDirections private constructor() {
  /** To creating a loyalty card, with the signed-in user's email. */
  public data class ActionCartFragmentToCreateLoyaltyCardFragment(
    public val email: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_createLoyaltyCardFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  /** To the pickup contact form; no arguments. */
  public class ActionCartFragmentToPickupAddContactInfoFragment : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_pickupAddContactInfoFragment

    public override val arguments: Bundle
      get() = Bundle()
  }

  /** To the delivery address form from checkout, the shopper's address or phone missing. */
  public class ActionCartFragmentToDeliveryAddressFragment : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_deliveryAddressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("serviceLocation", null)
        result.putString("destination", "checkout")
        result.putBoolean("fromCheckout", true)
        return result
      }
  }

  /** Into the checkout flow once the bot check passed; [checkoutDestination] is where it continues. */
  public data class ActionCartFragmentToNavGraphCheckout(
    public val checkoutDestination: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_nav_graph_checkout

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkoutDestination", this.checkoutDestination)
        return result
      }
  }

  /** To the promo code screen, with the promo code the cart has applied (empty for none). */
  public data class ActionCartFragmentToPromoCodeFragment(
    public val promoCode: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_promoCodeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("promoCode", this.promoCode)
        return result
      }
  }

  /** To the order's savings, with the date and service type the cart shows. */
  public data class ActionCartFragmentToSavingsDialogFragment(
    public val date: String = "",
    public val serviceType: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_savingsDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("date", this.date)
        result.putString("serviceType", this.serviceType)
        return result
      }
  }

  /** To the saved payment methods, titled [showSelectedCard] (the list shows the selected card). */
  public data class ActionCartFragmentToPaymentListFragment(
    public val showSelectedCard: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_paymentListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.showSelectedCard)
        result.putInt("preferredPaymentId", 0)
        result.putInt("origin", 0)
        result.putBoolean("fromCheckout", true)
        return result
      }
  }

  /** To adding a card from checkout, the shopper having none on file. */
  public class ActionCartFragmentToAddPaymentFragment : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_addPaymentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("origin", 0)
        result.putInt("count", 0)
        result.putBoolean("fromCheckout", true)
        return result
      }
  }

  public companion object {
    /** The SNAP step's way on from a cart without an active coupon: shopping. */
    public fun emptyCartAction(): NavDirections = ActionOnlyNavDirections(R.id.emptyCartAction)

    public fun actionCartFragmentToCreateLoyaltyCardFragment(email: String = ""): NavDirections =
        ActionCartFragmentToCreateLoyaltyCardFragment(email)

    public fun actionCartFragmentToTimeSlotFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cartFragment_to_timeSlotFragment)

    public fun actionCartFragmentToPickupAddContactInfoFragment(): NavDirections =
        ActionCartFragmentToPickupAddContactInfoFragment()

    public fun actionCartFragmentToDeliveryAddressFragment(): NavDirections =
        ActionCartFragmentToDeliveryAddressFragment()

    public fun actionCartFragmentToSavingsDialogFragment(date: String = "", serviceType: String = ""):
        NavDirections = ActionCartFragmentToSavingsDialogFragment(date, serviceType)

    public fun actionCartFragmentToPromoCodeFragment(promoCode: String = ""): NavDirections =
        ActionCartFragmentToPromoCodeFragment(promoCode)
  }
}
