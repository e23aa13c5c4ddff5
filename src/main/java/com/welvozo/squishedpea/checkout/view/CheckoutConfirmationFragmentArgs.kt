/*
 * Carries the order confirmation screen's arguments through a Bundle: toBundle writes all eight
 * under their property names, and fromBundle reads them back, requiring the first six and filling
 * isDispatchedOrderCancelled and orderTypeInitial with false and the empty string when they are
 * absent.
 */
package com.welvozo.squishedpea.checkout.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CheckoutConfirmationFragmentArgs(
  public val orderTotalAmount: Float,
  public val basketId: String,
  public val from: String,
  public val paymentMethod: String,
  public val isMultiOrderUpdate: Boolean,
  public val isAdaAccessibleLockerChecked: Boolean,
  public val isDispatchedOrderCancelled: Boolean = false,
  public val orderTypeInitial: String = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putFloat("orderTotalAmount", this.orderTotalAmount)
    result.putString("basketId", this.basketId)
    result.putString("from", this.from)
    result.putString("paymentMethod", this.paymentMethod)
    result.putBoolean("isMultiOrderUpdate", this.isMultiOrderUpdate)
    result.putBoolean("isAdaAccessibleLockerChecked", this.isAdaAccessibleLockerChecked)
    result.putBoolean("isDispatchedOrderCancelled", this.isDispatchedOrderCancelled)
    result.putString("orderTypeInitial", this.orderTypeInitial)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckoutConfirmationFragmentArgs {
      // Set before any read, so that a value of an app class in the bundle is unmarshalled with
      // the app's class loader.
      bundle.classLoader = CheckoutConfirmationFragmentArgs::class.java.classLoader
      // The first six arguments have no default, so a bundle without one of them throws.
      for (key in listOf("orderTotalAmount", "basketId", "from", "paymentMethod", "isMultiOrderUpdate",
          "isAdaAccessibleLockerChecked")) {
        if (!bundle.containsKey(key)) {
          throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
        }
      }
      // A key that is present but holds null still throws; for example, basketId put as null
      // passes the key check above and then fails here.
      fun string(key: String): String = bundle.getString(key)
        ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
      // The arguments are passed by position in the constructor's order, so adding or reordering a
      // property means changing this call too.
      return CheckoutConfirmationFragmentArgs(
        bundle.getFloat("orderTotalAmount"),
        string("basketId"),
        string("from"),
        string("paymentMethod"),
        bundle.getBoolean("isMultiOrderUpdate"),
        bundle.getBoolean("isAdaAccessibleLockerChecked"),
        bundle.getBoolean("isDispatchedOrderCancelled", false),
        bundle.getString("orderTypeInitial") ?: "",
      )
    }
  }
}
