/*
 * Carries the checkout summary's twelve arguments through a Bundle. toBundle writes each one under
 * its property name and checks at run time whether the payment method class is parcelable or
 * serializable. fromBundle reads the arguments back leniently, turning absent or unexpected values
 * into their defaults.
 */
package com.welvozo.squishedpea.checkout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import java.io.Serializable

public data class CheckoutSummaryFragmentArgs(
  public val isPositiveBalance: Boolean = false,
  public val isCartLevelSubstitution: Boolean = false,
  public val paymentMethodName: String = "",
  public val paymentMethod: PaymentMethodDetails? = null,
  public val promoCode: String = "",
  public val isMultiOrderUpdate: Boolean = false,
  public val date: String = "",
  public val serviceType: String = "",
  public val totalExpiringSavingsAmount: String = "",
  public val isTipAllowed: Boolean = false,
  public val isSubstitutionsAllowed: Boolean = false,
  public val isMixPayment: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isPositiveBalance", this.isPositiveBalance)
    result.putBoolean("isCartLevelSubstitution", this.isCartLevelSubstitution)
    result.putString("paymentMethodName", this.paymentMethodName)
    // Parcelable is checked first; if PaymentMethodDetails were neither Parcelable nor
    // Serializable, the paymentMethod key would not be written, and fromBundle would return null
    // for it.
    if (Parcelable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
      result.putParcelable("paymentMethod", this.paymentMethod as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)) {
      result.putSerializable("paymentMethod", this.paymentMethod as Serializable?)
    }
    result.putString("promoCode", this.promoCode)
    result.putBoolean("isMultiOrderUpdate", this.isMultiOrderUpdate)
    result.putString("date", this.date)
    result.putString("serviceType", this.serviceType)
    result.putString("totalExpiringSavingsAmount", this.totalExpiringSavingsAmount)
    result.putBoolean("isTipAllowed", this.isTipAllowed)
    result.putBoolean("isSubstitutionsAllowed", this.isSubstitutionsAllowed)
    result.putBoolean("isMixPayment", this.isMixPayment)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): CheckoutSummaryFragmentArgs {
      bundle.classLoader = CheckoutSummaryFragmentArgs::class.java.classLoader
      // Every argument has a default, so a missing key reads as its default. Values that arrive
      // through a deep link are strings, so the booleans are also read from "true"/"false" text.
      fun flag(key: String): Boolean = when (val value = bundle.get(key)) {
        is Boolean -> value
        is String -> value.toBoolean()
        else -> false
      }
      // Any stored value becomes its string form, so a number 5 reads as "5"; only an absent key
      // or a null value gives the empty string.
      fun text(key: String): String = bundle.get(key)?.toString() ?: ""
      // The cast throws if the key holds anything other than PaymentMethodDetails or null; a
      // missing key gives null, the same as the default.
      val __paymentMethod: PaymentMethodDetails? = if (bundle.containsKey("paymentMethod")) {
        bundle.get("paymentMethod") as PaymentMethodDetails?
      } else {
        null
      }
      // The arguments are passed by position in declaration order. For example, isTipAllowed
      // stored as the text "TRUE" reads as true because toBoolean ignores case, while an Int 1
      // reads as false.
      return CheckoutSummaryFragmentArgs(
        flag("isPositiveBalance"),
        flag("isCartLevelSubstitution"),
        text("paymentMethodName"),
        __paymentMethod,
        text("promoCode"),
        flag("isMultiOrderUpdate"),
        text("date"),
        text("serviceType"),
        text("totalExpiringSavingsAmount"),
        flag("isTipAllowed"),
        flag("isSubstitutionsAllowed"),
        flag("isMixPayment"),
      )
    }
  }
}
