/*
 * Defines the navigation requests the all-coupons screen can make. Each nested class implements
 * NavDirections and pairs an action id with a Bundle of named arguments. Data classes carry values
 * from the caller and compare by those fields. The classes with no fields override equals,
 * hashCode and toString, so any two instances compare equal. The companion has a factory for the
 * search action only.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R
import java.util.Arrays

class AllCouponsFragmentDirections {
  public data class ActionAllCouponsFragmentToCouponSearchFragment(
    val searchKey: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_all_coupons_fragment_to_couponSearchFragment

    /**
     * A new Bundle is built on every read of arguments, so changing one returned bundle has no
     * effect on later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("searchKey", this.searchKey)
      return result
    }
  }

  public data class ActionAllCouponsFragmentToCouponDetailsFragment(
    val couponId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_all_coupons_fragment_to_couponDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("couponId", this.couponId)
      return result
    }
  }

  public class ActionAllCouponsFragmentToCouponDetailsFragment2 : NavDirections {
    override val actionId: Int get() = 0

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("couponId", null)
      return result
    }

    /**
     * With no fields, equality depends only on the type, so any two instances are equal; hashCode
     * from javaClass matches that.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionAllCouponsFragmentToCouponDetailsFragment2) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "ActionAllCouponsFragmentToCouponDetailsFragment2(couponId=null)"
  }

  public class ActionAllCouponsFragmentToLinkLoyaltyCardFragment : NavDirections {
    override val actionId: Int get() = R.id.myStoreFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("lastName", null)
      result.putString("email", null)
      result.putString("flow", null)
      result.putString("previousScreen", null)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionAllCouponsFragmentToLinkLoyaltyCardFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String =
        "ActionAllCouponsFragmentToLinkLoyaltyCardFragment(lastName=null, email=null, flow=null, previousScreen=null)"
  }

  /**
   * When only email is given, flow takes its default. For example, passing "x" puts email="x" and
   * flow="CreateLoyaltyAccount" into the bundle.
   */
  public data class ActionAllCouponsFragmentToCreateLoyaltyCardFragment(
    val email: String,
    val flow: String = "CreateLoyaltyAccount"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_all_coupons_fragment_to_createLoyaltyCardFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("flow", this.flow)
      return result
    }
  }

  public class ActionAllCouponsFragmentToCouponSortFilterFragment : NavDirections {
    override val actionId: Int get() = 0

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sortValue", null)
      result.putIntArray("facetValue", null)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionAllCouponsFragmentToCouponSortFilterFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Arrays.toString returns the text "null" for a null array, so this renders as
     * "...facetValue=null)".
     */
    override fun toString(): String =
        "ActionAllCouponsFragmentToCouponSortFilterFragment(sortValue=null, facetValue=" +
            Arrays.toString(null as IntArray?) + ")"
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers don't see the data class or its searchKey
     * property.
     */
    public fun actionAllCouponsFragmentToCouponSearchFragment(searchKey: String): NavDirections =
        ActionAllCouponsFragmentToCouponSearchFragment(searchKey)
  }
}
