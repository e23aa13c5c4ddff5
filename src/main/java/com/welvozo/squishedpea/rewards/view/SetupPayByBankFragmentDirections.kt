/*
 * Carries the navigation action from the pay-by-bank setup screen to the payment list. The
 * companion factory takes only a title; the action fixes the other arguments to preferredPaymentId
 * 0, origin 3 and fromCheckout false. Navigation reads actionId and arguments. Equality, hashing
 * and the string form cover all four values.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor leaves the companion factory as the only way to obtain an action.
 */
class SetupPayByBankFragmentDirections private constructor() {
  companion object {
    public fun actionSetupPaybybankFragmentToPaymentListFragment(
      title: String
    ): ActionSetupPaybybankFragmentToPaymentListFragment =
        ActionSetupPaybybankFragmentToPaymentListFragment(title)
  }

  public class ActionSetupPaybybankFragmentToPaymentListFragment(
    public val title: String
  ) : NavDirections {
    /**
     * These three values are fixed rather than passed in, so every action instance carries the
     * same ones.
     */
    public val preferredPaymentId: Int = 0

    public val origin: Int = 3

    public val fromCheckout: Boolean = false

    public override val actionId: Int = R.id.action_setupPaybybankFragment_to_paymentListFragment

    /**
     * Each read builds a new Bundle, so changing a returned Bundle does not affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("preferredPaymentId", this.preferredPaymentId)
        result.putString("title", this.title)
        result.putInt("origin", this.origin)
        result.putBoolean("fromCheckout", this.fromCheckout)
        return result
      }

    /**
     * Because the three non-title values are constant, two actions are equal exactly when their
     * titles are equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSetupPaybybankFragmentToPaymentListFragment) return false
      if (this.preferredPaymentId != other.preferredPaymentId) return false
      if (this.title != other.title) return false
      if (this.origin != other.origin) return false
      if (this.fromCheckout != other.fromCheckout) return false
      return true
    }

    /**
     * Folds the fields with factor 31; for title "A" (hash 65): 0, then 31*0+65=65, then
     * 31*65+3=2018, then 31*2018+1237 (the hash of false)=63795.
     */
    public override fun hashCode(): Int {
      var result = preferredPaymentId
      result = 31 * result + title.hashCode()
      result = 31 * result + origin
      result = 31 * result + fromCheckout.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionSetupPaybybankFragmentToPaymentListFragment(preferredPaymentId=${this.preferredPaymentId}, title=${this.title}, origin=${this.origin}, fromCheckout=${this.fromCheckout})"
  }
}
