/*
 * Carries the navigation arguments for the two actions that leave the search screen. Each data
 * class pairs a fixed action ID with an arguments Bundle, and the destinations read that Bundle by
 * these exact key strings. The companion functions give Kotlin callers defaulted parameters and
 * Java callers overloads, and both return the data classes.
 */
package com.welvozo.squishedpea.deli.search.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.deli.cart.data.local.DeliCartItem

import java.io.Serializable

/**
 * The private constructor means only the nested classes and companion factories are used.
 */
class DeliSearchFragmentDirections private constructor() {
  data class ActionToDeliProductList(
    public val queryArg: String? = null,
    public val showSpecials: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_deliProductList

    /**
     * Builds a new Bundle on every read; a null queryArg is stored under its key as null.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("queryArg", this.queryArg)
        result.putBoolean("showSpecials", this.showSpecials)
        return result
      }
  }

  data class ActionToDeliProductDetail(
    public val deliProductIdArg: String? = null,
    public val isUpdateArg: Boolean = false,
    public val deliOrderItem: DeliCartItem? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_deliProductDetail

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("deliProductIdArg", this.deliProductIdArg)
        result.putBoolean("isUpdateArg", this.isUpdateArg)
        // Picks the Parcelable form before the Serializable one, based on DeliCartItem's runtime
        // class; if it is neither, the deliOrderItem key is left out.
        if (Parcelable::class.java.isAssignableFrom(DeliCartItem::class.java)) {
          result.putParcelable("deliOrderItem", this.deliOrderItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliCartItem::class.java)) {
          result.putSerializable("deliOrderItem", this.deliOrderItem as Serializable?)
        }
        return result
      }
  }

  public companion object {
    @JvmStatic
    @JvmOverloads
    public fun actionToDeliProductList(queryArg: String? = null, showSpecials: Boolean = false):
        NavDirections = ActionToDeliProductList(queryArg, showSpecials)

    @JvmStatic
    @JvmOverloads
    public fun actionToDeliProductDetail(
      deliProductIdArg: String? = null,
      isUpdateArg: Boolean = false,
      deliOrderItem: DeliCartItem? = null
    ): NavDirections = ActionToDeliProductDetail(deliProductIdArg, isUpdateArg, deliOrderItem)
  }
}
