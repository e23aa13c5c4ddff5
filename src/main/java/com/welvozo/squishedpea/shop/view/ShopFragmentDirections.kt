/*
 * Describes two navigation requests from the shop screen as NavDirections data classes. Each one
 * turns its fields into a Bundle keyed by field name, together with a destination action id. The
 * companion is empty, so callers build these classes directly.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class ShopFragmentDirections private constructor() {
  public companion object

  /**
   * With no arguments this gives newSearch true and lastOrder false in the bundle.
   */
  public data class ActionToPastPurchasesFragment(
    public val newSearch: Boolean = true,
    public val lastOrder: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToPastPurchasesFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("newSearch", this.newSearch)
        result.putBoolean("lastOrder", this.lastOrder)
        return result
      }
  }

  /**
   * searchKey has a default but comes before the required searchTerm. Callers must therefore pass
   * searchTerm by name or give both values in order.
   */
  public data class ActionToProductSearchFragment(
    public val searchKey: String = "",
    public val searchTerm: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToProductSearchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("searchKey", this.searchKey)
        result.putString("searchTerm", this.searchTerm)
        return result
      }
  }
}
