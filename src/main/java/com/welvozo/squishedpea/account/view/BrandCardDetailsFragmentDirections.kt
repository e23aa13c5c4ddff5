/*
 * Builds the navigation requests that leave the card details screen, with one data class per
 * destination. Each class pairs a fixed action id with a Bundle that carries the card number under
 * the key "cardNumber". Callers get an instance from the companion functions and pass it to a
 * NavController. The receiving screen reads the value back as args.cardNumber, so the key string
 * must stay in step with that argument name.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor means this class is never created; it only groups the nested direction
 * classes and the companion factories.
 */
class BrandCardDetailsFragmentDirections private constructor() {
  public data class ActionBrandCardDetailsFragmentToBrandCardMailingAddressEditFragment(
    public val cardNumber: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_brandCardDetailsFragment_to_brandCardMailingAddressEditFragment

    /**
     * The getter builds a new Bundle on every read, so changing one returned Bundle has no effect
     * on later navigations.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  public data class ActionBrandCardDetailsFragmentToAlternateIdPhoneEditFragment(
    public val cardNumber: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_brandCardDetailsFragment_to_alternateIdPhoneEditFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  public data class ActionBrandCardDetailsFragmentToBrandCardEmailAddressEditFragment(
    public val cardNumber: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_brandCardDetailsFragment_to_brandCardEmailAddressEditFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  public data class ActionBrandCardDetailsFragmentToBrandCardAndAltIdFragment(
    public val cardNumber: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_brandCardDetailsFragment_to_brandCardAndAltIdFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  /**
   * Each factory returns the nested data class typed as plain NavDirections, so callers depend
   * only on the action id and the arguments Bundle.
   */
  public companion object {
    public fun actionBrandCardDetailsFragmentToBrandCardMailingAddressEditFragment(cardNumber: String):
        NavDirections = ActionBrandCardDetailsFragmentToBrandCardMailingAddressEditFragment(cardNumber)

    public fun actionBrandCardDetailsFragmentToAlternateIdPhoneEditFragment(cardNumber: String):
        NavDirections = ActionBrandCardDetailsFragmentToAlternateIdPhoneEditFragment(cardNumber)

    public fun actionBrandCardDetailsFragmentToBrandCardEmailAddressEditFragment(cardNumber: String):
        NavDirections = ActionBrandCardDetailsFragmentToBrandCardEmailAddressEditFragment(cardNumber)

    public fun actionBrandCardDetailsFragmentToBrandCardAndAltIdFragment(cardNumber: String):
        NavDirections = ActionBrandCardDetailsFragmentToBrandCardAndAltIdFragment(cardNumber)
  }
}
