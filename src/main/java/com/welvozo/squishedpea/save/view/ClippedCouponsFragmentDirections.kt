/*
 * Defines the navigation requests the clipped-coupons screen can make as NavDirections objects.
 * Each gives an action id and an argument Bundle that is built fresh on each read. The search
 * action is a data class that carries searchKey. The sort/filter and details actions have no
 * fields, write their keys with null values, and compare equal to any instance of the same class.
 * The companion object is empty, so callers build instances with their constructors.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R
import java.util.Arrays

class ClippedCouponsFragmentDirections {
  public data class ActionClippedCouponsFragmentToCouponSearchFragment(
    val searchKey: String
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_clipped_coupons_fragment_to_couponSearchFragment

    /**
     * Only searchKey goes into the bundle, under that exact key name.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("searchKey", this.searchKey)
      return result
    }
  }

  public class ActionClippedCouponsFragmentToCouponSortFilterFragment : NavDirections {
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
      if (other !is ActionClippedCouponsFragmentToCouponSortFilterFragment) {
        return false
      }
      return true
    }

    /**
     * A constant hash is consistent with equals, which returns true for every pair of instances of
     * this class.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String =
        "ActionClippedCouponsFragmentToCouponSortFilterFragment(sortValue=null, facetValue=" +
            Arrays.toString(null as IntArray?) + ")"
  }

  public class ActionClippedCouponsFragmentToCouponDetailsFragment : NavDirections {
    override val actionId: Int get() = 0

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("couponId", null)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionClippedCouponsFragmentToCouponDetailsFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionClippedCouponsFragmentToCouponDetailsFragment(couponId=null)"
  }

  public companion object
}
