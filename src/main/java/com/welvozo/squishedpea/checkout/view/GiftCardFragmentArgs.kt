/*
 * Reads and holds the gift card screen's navigation arguments. `fromBundle` checks each key in
 * turn, builds the instance and applies the declared defaults. Only `origin` is required;
 * `cartSubtotal` and `entryPoint` fall back to "0" and 0.
 */
package com.welvozo.squishedpea.checkout.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class GiftCardFragmentArgs(
  public val origin: Int,
  public val cartSubtotal: String = "0",
  /** Where the screen was opened from: 0 (the default) lists the cards applied to the order. */
  public val entryPoint: Int = 0,
) : NavArgs {
  /** What gift cards may pay: the cart's subtotal. */
  public val giftCardAmount: String
    get() = cartSubtotal

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GiftCardFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = GiftCardFragmentArgs::class.java.classLoader
      val __origin : Int
      if (bundle.containsKey("origin")) {
        __origin = bundle.getInt("origin")
      } else {
        // A bundle without "origin" always fails here, before the other keys are read.
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __cartSubtotal : String?
      if (bundle.containsKey("cartSubtotal")) {
        __cartSubtotal = bundle.getString("cartSubtotal")
        // A present key holding null is rejected, while an absent key takes the default "0".
        if (__cartSubtotal == null) {
          throw IllegalArgumentException("Argument \"cartSubtotal\" is marked as non-null but was passed a null value.")
        }
      } else {
        __cartSubtotal = "0"
      }
      val __entryPoint : Int = if (bundle.containsKey("entryPoint")) bundle.getInt("entryPoint") else 0
      // For a bundle holding only origin 2, this returns (2, "0", 0).
      return GiftCardFragmentArgs(__origin, __cartSubtotal, __entryPoint)
    }
  }
}
