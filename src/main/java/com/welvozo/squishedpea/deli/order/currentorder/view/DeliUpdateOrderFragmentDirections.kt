/*
 * Holds the navigation action from the order update screen to product details. It packs an
 * optional product id, an update flag and an optional order item into the Bundle for that
 * destination.
 */
package com.welvozo.squishedpea.deli.order.currentorder.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.deli.cart.data.local.DeliCartItem
import java.io.Serializable

class DeliUpdateOrderFragmentDirections private constructor() {
  data class ActionToDeliProductDetail(
    val deliProductIdArg: String? = null,
    val isUpdateArg: Boolean = false,
    val deliOrderItem: DeliCartItem? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.deliProductDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("deliProductIdArg", this.deliProductIdArg)
      result.putBoolean("isUpdateArg", this.isUpdateArg)
      // The check picks the Bundle method for the type: Parcelable comes first, then Serializable.
      // If DeliCartItem is neither, the item is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(DeliCartItem::class.java)) {
        result.putParcelable("deliOrderItem", this.deliOrderItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeliCartItem::class.java)) {
        result.putSerializable("deliOrderItem", this.deliOrderItem as Serializable?)
      }
      return result
    }
  }

  companion object
}
