/*
 * Handles the result bundle of the cart-change confirmation for a MethodSelectorFragment. When the
 * user confirmed, it builds a remove_from_cart analytics event with one item bundle per removed
 * cart item and a summed "value", then records the confirm action. It then either resubmits the
 * service location with the change confirmed or completes the method change directly, depending on
 * the view model's isUpdatingServiceLocation. When the user did not confirm, it only records the
 * cancel action.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.toStringOrEmpty

class DryRunCartChangeObserver(private val fragment: MethodSelectorFragment) : (Bundle) -> Unit {

     override operator fun invoke(bundle: Bundle) {
        // getBoolean returns false when the key is absent, so a bundle without this key is handled
        // as a cancel.
        val isConfirmed = bundle.getBoolean("CART_CHANGE_CONFIRMED")
        if (isConfirmed) {
            val siteLocation = fragment.getString(R.string.str_cart)
            val removedCartItems = fragment.viewModel.removedCartItems
            val basketId = fragment.viewModel.cartRepository.basketId.toStringOrEmpty()
            // serviceLocationData can be null, so the ID can come out empty, and that is checked
            // before adding location_id.
            val locationId =
                fragment.viewModel.serviceLocationRepository.serviceLocationData?.locationId.toStringOrEmpty()
            val cartItemsList: ArrayList<Bundle> = ArrayList()
            val map =  mutableMapOf<String, Any?>()

            map += "currency" to "USD"
            map += "site_location" to siteLocation
            map += "basket_id" to basketId
            for (cartItem in removedCartItems) {

                // A null item or product leaves unitCount null, and the item bundle then has no
                // "quantity" key.
                val unitCount = cartItem?.cartProduct?.quantity?.toInt()
                val cartItemBundle = Bundle()
                cartItemBundle.putString("item_id", cartItem?.cartProduct?.id)
                cartItemBundle.putString("item_name", cartItem?.cartProduct?.name)
                cartItemBundle.putString("currency", "USD")
                cartItem?.cartProduct?.let {
                    // For example, regularPrice 5.0 and finalPrice 4.0 give a discount of 1.0.
                    // Equal prices add no "discount" key.
                    val discount = it.regularPrice - it.finalPrice
                    if(it.finalPrice!=it.regularPrice){
                        cartItemBundle.putDouble("discount",discount)
                    }
                }
                // Every item bundle gets index 0, whatever its position in removedCartItems.
                cartItemBundle.putInt("index", 0)
                cartItemBundle.putString("item_brand", cartItem?.cartProduct?.brand)
                cartItemBundle.putString("item_category", cartItem?.cartProduct?.category)
                cartItemBundle.putString("item_category2", cartItem?.cartProduct?.subcategory)


                // The builder stays empty when the product has no flags or none of the four is
                // true.
                val status: StringBuilder = StringBuilder("")

                // Only the first matching flag is reported
                cartItem?.cartProduct?.flags?.let { inventoryState ->
                    if(inventoryState.newArrival == true){
                        status.append("new arrival")
                    } else if(inventoryState.onSale == true){
                        status.append("on sale")
                    } else if (inventoryState.outOfStock == true){
                        status.append("out of stock")
                    } else if(inventoryState.longTermOutOfStock == true){
                        status.append("long term out of stock")
                    }
                }

                cartItemBundle.putString("item_category5", status.toStringOrEmpty())

                cartItemBundle.putString("item_list_id", "cart - item availability change")
                cartItemBundle.putString("item_list_name", "item availability change")

                if (locationId.isNotEmpty()) {
                    cartItemBundle.putString("location_id", locationId)
                }
                cartItem?.cartProduct?.let {
                    // "price" reports the regular price, while the event "value" below sums final
                    // prices. For example, regular 5.0 and final 4.0 give price 5.0, discount 1.0,
                    // and value raised by 4.0.
                    cartItemBundle.putDouble("price", it.regularPrice)
                }
                unitCount?.let {
                    cartItemBundle.putInt("quantity", it)
                }
                cartItemsList.add(cartItemBundle)
                // "value" adds up the non-null products' final prices. With no removed items there
                // is no "value" key.
                cartItem?.cartProduct?.let {
                    map += "value" to ((map["value"] as? Double) ?: 0.0) + it.finalPrice
                }
            }
            // The top-level map holds currency, site_location and basket_id, plus "value" when at
            // least one product was non-null.
            AnalyticsHelper.logEvent(map, cartItemsList, "remove_from_cart")

            run {
                fragment.viewModel.trackCartItemUnavailabilityAction(
                    fragment.getString(R.string.str_cart),
                    fragment.getString(R.string.str_cart_item_unavailability_action_confirm)
                )
            }

            // When a service-location update is in progress, it is resubmitted with the cart
            // change marked confirmed. Otherwise the method change is completed here.
            if (fragment.viewModel.isUpdatingServiceLocation) {
                fragment.viewModel.submitServiceLocation(isCartChangeConfirmed = true)
            } else {
                fragment.completeMethodChange()
            }
        } else {
            run {
                fragment.viewModel.trackCartItemUnavailabilityAction(
                    fragment.getString(R.string.str_cart),
                    fragment.getString(R.string.str_cart_item_unavailability_action_cancel)
                )
            }
        }
    }
}
