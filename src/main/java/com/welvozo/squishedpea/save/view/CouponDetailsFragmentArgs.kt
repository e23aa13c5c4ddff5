/*
 * Rebuilds the coupon details screen's one required argument from a Bundle. fromBundle accepts the
 * bundle only when "couponId" is present and non-null. Otherwise it throws
 * IllegalArgumentException, with one message for a missing key and another for a null value.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CouponDetailsFragmentArgs(
  public val couponId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CouponDetailsFragmentArgs {
      bundle.setClassLoader(CouponDetailsFragmentArgs::class.java.classLoader)
      val __couponId : String?
      if (bundle.containsKey("couponId")) {
        __couponId = bundle.getString("couponId")
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      return CouponDetailsFragmentArgs(__couponId)
    }
  }
}
