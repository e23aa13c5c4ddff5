/*
 * Builds Navigation-component NavDirections for leaving the payment methods screen toward four
 * destinations, each pairing an action id with a Bundle of arguments. Each data class holds its
 * arguments as properties and packs them into a Bundle under fixed string keys whenever arguments
 * is read. The companion object provides factories for three of the four actions, and each returns
 * the general NavDirections type.
 */
package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the nested
 * action classes and the companion factories.
 */
class PaymentMethodsFragmentDirections private constructor() {
  public data class ActionPaymentMethodsFragmentToPaymentAddNewCardFragment(
    public val origin: Int,
    public val count: Int,
    public val fromCheckout: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentMethodsFragment_to_paymentAddNewCardFragment
    /**
     * The getter runs on every read, so each read yields a new Bundle, and changes made to one
     * returned Bundle do not reach later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("origin", this.origin)
        result.putInt("count", this.count)
        result.putBoolean("fromCheckout", this.fromCheckout)
        return result
      }
  }

  public data class ActionPaymentMethodsFragmentToPaymentCardInformationFragment(
    public val paymentMethod: PaymentMethodDetails,
    public val count: Int,
    public val paymentMethod1: PaymentMethodDetails?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentMethodsFragment_to_paymentCardInformationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class PaymentMethodDetails, not the runtime object, so the
        // same branch is taken on every call. Parcelable is tried first, so a class implementing
        // both interfaces is stored as Parcelable. If it implements neither, every read of
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
          result.putParcelable("paymentMethod", this.paymentMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
          result.putSerializable("paymentMethod", this.paymentMethod as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethodDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Bundle lookups go by key, so the position of this put among the others has no effect.
        result.putInt("count", this.count)
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
          // paymentMethod1 is nullable and is cast to a nullable Parcelable, so a null value is
          // still written under its key instead of the key being left out.
          result.putParcelable("paymentMethod1", this.paymentMethod1 as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
          result.putSerializable("paymentMethod1", this.paymentMethod1 as Serializable?)
        } else {
          throw UnsupportedOperationException(PaymentMethodDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  /**
   * Carries only the required, non-null paymentMethod, stored under the same key name the
   * card-information action uses.
   */
  public data class ActionPaymentMethodsFragmentToPaymentSnapInformationFragment(
    public val paymentMethod: PaymentMethodDetails
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentMethodsFragment_to_paymentSnapInformationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
          result.putParcelable("paymentMethod", this.paymentMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
          result.putSerializable("paymentMethod", this.paymentMethod as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethodDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  public data class ActionPaymentMethodsFragmentToPaymentAddNewBankAccountFragment(
    public val paymentMethod: PaymentMethodDetails?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentMethodsFragment_to_paymentAddNewBankAccountFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
          // The nullable cast lets a null paymentMethod be written under the key, so this action
          // works both with and without an existing method.
          result.putParcelable("paymentMethod", this.paymentMethod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
          result.putSerializable("paymentMethod", this.paymentMethod as Serializable?)
        } else {
          throw UnsupportedOperationException(PaymentMethodDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  /**
   * Each factory only forwards its parameters to the matching data-class constructor and returns
   * it typed as NavDirections.
   */
  public companion object {
    public fun actionPaymentMethodsFragmentToPaymentCardInformationFragment(
      paymentMethod: PaymentMethodDetails,
      count: Int,
      paymentMethod1: PaymentMethodDetails?
    ): NavDirections = ActionPaymentMethodsFragmentToPaymentCardInformationFragment(paymentMethod,
        count, paymentMethod1)

    public fun actionPaymentMethodsFragmentToPaymentSnapInformationFragment(paymentMethod: PaymentMethodDetails):
        NavDirections = ActionPaymentMethodsFragmentToPaymentSnapInformationFragment(paymentMethod)

    public fun actionPaymentMethodsFragmentToPaymentAddNewBankAccountFragment(paymentMethod: PaymentMethodDetails?):
        NavDirections = ActionPaymentMethodsFragmentToPaymentAddNewBankAccountFragment(paymentMethod)
  }
}
