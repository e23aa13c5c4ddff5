/*
 * Defines the navigation requests the coupon details screen can make. Each nested class implements
 * NavDirections with an action id and an argument Bundle that is rebuilt on every read. The
 * create-loyalty-card action is a data class carrying email and a flow with a default. The other
 * three classes have no fields, write their keys as null, and compare equal to any instance of the
 * same class. The companion has factories for create-loyalty-card and for login. Login uses
 * ActionOnlyNavDirections because it passes no arguments.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class CouponDetailsFragmentDirections {
  public class ActionCouponDetailsFragmentToLinkLoyaltyCardFragment : NavDirections {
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
      if (other !is ActionCouponDetailsFragmentToLinkLoyaltyCardFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String =
        "ActionCouponDetailsFragmentToLinkLoyaltyCardFragment(lastName=null, email=null, flow=null, previousScreen=null)"
  }

  /**
   * Data class equality covers both fields, so two directions with the same email but a different
   * flow are not equal.
   */
  public data class ActionCouponDetailsFragmentToCreateLoyaltyCardFragment(
    val email: String,
    val flow: String = "CreateLoyaltyAccount"
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_couponDetailsFragment_to_createLoyaltyCardFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("flow", this.flow)
      return result
    }
  }

  public class ActionCouponDetailFragmentToProductBmsmDetailFragment : NavDirections {
    override val actionId: Int get() = 0

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("bmsmPodGroupId", null)
      result.putString("bmsmPodGroupDescription", null)
      // bmsmPodMaxQuantity is written with putString like the other two keys, so it is stored as
      // text, not as a number.
      result.putString("bmsmPodMaxQuantity", null)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionCouponDetailFragmentToProductBmsmDetailFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String =
        "ActionCouponDetailFragmentToProductBmsmDetailFragment(bmsmPodGroupId=null, bmsmPodGroupDescription=null, bmsmPodMaxQuantity=null)"
  }

  public class ActionToProductDetail : NavDirections {
    override val actionId: Int get() = 0

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("prodIdArg", null)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToProductDetail) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionToProductDetail(prodIdArg=null)"
  }

  public companion object {
    /**
     * This uses a global action id; ActionOnlyNavDirections supplies an empty argument bundle.
     */
    public fun actionCouponDetailsFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_login_fragment)

    /**
     * Only email is taken here, so flow always gets its default, "CreateLoyaltyAccount".
     */
    public fun actionCouponDetailsFragmentToCreateLoyaltyCardFragment(email: String): NavDirections =
        ActionCouponDetailsFragmentToCreateLoyaltyCardFragment(email)
  }
}
