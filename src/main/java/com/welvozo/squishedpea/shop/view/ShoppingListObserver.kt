/*
 * Reacts to values published for the shopping list screen, with caseIndex choosing how each value
 * is read. Index 0 expects a Boolean that says whether the list has content, and every other index
 * expects a KebabMenuOptionStatus. It holds no state and works through the passed binding and the
 * fragment's members inside apply. The status branch swaps the Shop Now label for a progress
 * loader and back. On a successful add it shows a snackbar, logs a Firebase add_to_cart event,
 * then refreshes cart quantities on the product adapter's rows and publishes each one to the view
 * model.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentShoppingListBinding
import com.welvozo.squishedpea.shop.data.model.ProductItem
import com.welvozo.squishedpea.shop.viewmodel.ShoppingListViewModel
import com.welvozo.squishedpea.utils.extension.getLocalizedText
import com.welvozo.squishedpea.utils.toNonNullString

/**
 * Implementing the plain function type lets an instance be passed wherever an (Any) -> Unit
 * callback is expected. A value of the wrong type for the chosen index throws ClassCastException
 * at the cast.
 */
class ShoppingListObserver(
    val binding: FragmentShoppingListBinding,
    val fragment: ShoppingListFragment,
    val caseIndex: Int
) : (Any) -> Unit {

    override fun invoke(t: Any) {

        when (caseIndex) {

            0 -> {
                // OrgShoppingList Observer
                t as Boolean

                fragment.apply {

                    // The progress bar is hidden for both outcomes.
                    binding.progressbarSl.visibility = View.GONE
                    // true shows the list content. false switches to the empty-state layout, hides
                    // the list, kebab menu and write-ins, turns off the filter icon and sets the
                    // item count to 0.
                    if (t) {
                        showShoppingListContent()
                    }
                    else {
                        binding.searchBar.setFilterIcon(false)
                        binding.layoutEmptyState.layoutSlEmptyState.visibility = View.VISIBLE
                        binding.nsShoppingList.visibility = View.GONE
                        binding.layoutKebabMenu.visibility = View.GONE
                        binding.layoutWriteIns.visibility = View.GONE
                        updateItemCount(0)
                    }
                    // Each section adapter is emptied with submitList(null) only when nothing in
                    // that section is selected, so sections that hold a selection keep their rows.
                    if (!shoppingListViewModel.isWriteInItemSelected) {
                        shoppingListWriteInAdapter.submitList(null)
                    }
                    if (!shoppingListViewModel.isProductSelected) {
                        productAdapter.submitList(null)
                    }
                    if (!shoppingListViewModel.isWeeklyDealItemSelected) {
                        weeklyAdsAdapter.submitList(null)
                    }
                    if (!shoppingListViewModel.isCouponsItemSelected) {
                        couponAdapter.submitList(null)
                    }
                    // Footer buttons are enabled only when the list has no content.
                    setFooterButtonsEnabled(!t)

                }

            }
            else -> {
                t as ShoppingListViewModel.KebabMenuOptionStatus

                fragment.apply {

                    // The button label and the loader swap places. While loading, the label is
                    // blanked and the loader shown, and every other status hides the loader and
                    // restores the label.
                    binding.btnShopNow.let { btnShopNow ->
                        binding.addToCartProgressbar.let { loader ->
                            if (t is ShoppingListViewModel.KebabMenuOptionStatus.Loading) {
                                btnShopNow.text = ""
                                loader.visibility = View.VISIBLE
                            } else if (t is ShoppingListViewModel.KebabMenuOptionStatus.AddProductSuccess) {

                                // Both messages are plurals keyed by their own counts. For
                                // example, 3 items added with 2 incremented shows the two messages
                                // joined by a space, while 0 incremented shows only the first.
                                val quantityMsg = resources.getQuantityString(R.plurals.product_added, t.itemsAdded.size, t.itemsAdded.size)
                                val incrementalQuantityMsg = resources.getQuantityString(R.plurals.incremented_qty_str, t.quantityIncremented, t.quantityIncremented)

                                if(t.quantityIncremented > 0) {
                                    showSnackBar("$quantityMsg $incrementalQuantityMsg")
                                } else {
                                    showSnackBar(quantityMsg)
                                }

                                /*
                                Firebase add_to_cart event for Added items to Cart
                                 */
                                if (t.itemsAdded.isNotEmpty()) {
                                    // sourceLoc is made non-null once and, when it is not empty,
                                    // attached to every item as LOCATION_ID.
                                    val label = toNonNullString(t.sourceLoc)
                                    val firebaseItems: ArrayList<Bundle> = ArrayList()
                                    val defaultParams = mutableMapOf<String, Any?>()
                                    // These are the event-level parameters: currency fixed to USD
                                    // and the site location. VALUE is added inside the loop.
                                    defaultParams += Pair(FirebaseAnalytics.Param.CURRENCY, "USD")
                                    defaultParams += Pair("site_location", "Shopping List")

                                    for (addProductData in t.itemsAdded) {
                                        val quantity = addProductData?.quantity
                                        val item = Bundle()
                                        item.putString(
                                            FirebaseAnalytics.Param.ITEM_ID,
                                            addProductData?.upc
                                        )
                                        item.putString(
                                            FirebaseAnalytics.Param.ITEM_NAME,
                                            addProductData?.title
                                        )
                                        item.putString(
                                            FirebaseAnalytics.Param.CURRENCY,
                                            "USD"
                                        )
                                        // A discount is sent only when price differs from
                                        // perUnitPrice, as perUnitPrice minus price. For example,
                                        // perUnitPrice 5.0 and price 4.0 give 1.0.
                                        if (addProductData != null && addProductData.price != addProductData.perUnitPrice) {
                                            item.putDouble(
                                                FirebaseAnalytics.Param.DISCOUNT,
                                                (addProductData.perUnitPrice - addProductData.price)
                                            )
                                        }
                                        // Every item is sent with index 1.
                                        item.putInt(FirebaseAnalytics.Param.INDEX, 1)
                                        item.putString(
                                            FirebaseAnalytics.Param.ITEM_BRAND,
                                            addProductData?.brand
                                        )
                                        item.putString(
                                            FirebaseAnalytics.Param.ITEM_CATEGORY,
                                            addProductData?.primaryCategory
                                        )
                                        item.putString(
                                            FirebaseAnalytics.Param.ITEM_CATEGORY2,
                                            addProductData?.secondaryCategory
                                        )
                                        // Only the first matching flag is reported
                                        val flags = addProductData?.flags
                                        val productFlags = StringBuilder("")
                                        if (flags?.isNewArrival == true) {
                                            productFlags.append("new arrival")
                                        } else if (flags?.isOnSale == true) {
                                            productFlags.append("on sale")
                                        } else if (flags?.isOutOfStock == true) {
                                            productFlags.append("out of stock")
                                        } else if (flags?.isLongTermOutOfStock == true) {
                                            productFlags.append("long term out of stock")
                                        }
                                        // With null flags or no flag set, the builder stays empty
                                        // before it is converted for ITEM_CATEGORY5.
                                        item.putString(
                                            FirebaseAnalytics.Param.ITEM_CATEGORY5,
                                            toNonNullString(productFlags)
                                        )
                                        item.putString(
                                            FirebaseAnalytics.Param.ITEM_LIST_ID,
                                            "Shopping List"
                                        )
                                        item.putString(
                                            FirebaseAnalytics.Param.ITEM_LIST_NAME,
                                            "Shopping List"
                                        )
                                        if (label.isNotEmpty())
                                            item.putString(
                                                FirebaseAnalytics.Param.LOCATION_ID,
                                                label
                                            )
                                        // Price and quantity are put only when present. A null
                                        // entry in itemsAdded still adds a bundle that carries the
                                        // fixed currency, index and list fields.
                                        if (addProductData != null)
                                            item.putDouble(
                                                FirebaseAnalytics.Param.PRICE,
                                                addProductData.perUnitPrice
                                            )
                                        // quantity is converted with toInt before it is stored.
                                        if (quantity != null)
                                            item.putInt(
                                                FirebaseAnalytics.Param.QUANTITY,
                                                quantity.toInt()
                                            )

                                        firebaseItems.add(item)

                                        if (addProductData != null)
                                            // Each pass replaces VALUE, so the event carries the
                                            // price of the last non-null item. For example, items
                                            // priced 2.0 and then 3.5 send 3.5.
                                            defaultParams += Pair(FirebaseAnalytics.Param.VALUE, addProductData.price)

                                    }

                                    // One add_to_cart event is logged per success, carrying all
                                    // the item bundles built above.
                                    AnalyticsHelper.logEvent(
                                        defaultParams,
                                        firebaseItems,
                                        FirebaseAnalytics.Event.ADD_TO_CART
                                    )
                                }

                                // The cart information held by the activity view model is
                                // refreshed after the add.
                                mainActivityViewModel.setCartInformation()
                                loader.visibility = View.GONE
                                // Unlike the failure and default branches, success restores the
                                // label through getLocalizedText and also disables the button.
                                btnShopNow.text = getLocalizedText(R.string.shop_now, btnShopNow)
                                btnShopNow.isEnabled = false

                                // Refresh product quantities from the cart and publish each updated item
                                val viewModel = shoppingListViewModel
                                val currentList = productAdapter.currentList
                                // Each row's quantity is read from
                                // cartRepository.cartQuantities(), fetched again for every row,
                                // and is 0 when the upc is absent or its stored value is null.
                                // Rows with null productData are not assigned. Every pass posts
                                // the row index with a ProductItem wrapping the whole current
                                // list, so n rows produce n updates.
                                currentList.forEachIndexed { index, shoppingListData ->
                                    shoppingListData.productData?.quantity =
                                        viewModel.cartRepository.cartQuantities()
                                            .getOrDefault(shoppingListData.productData?.upc, 0) ?: 0
                                    viewModel.updatedProductItem.value = Pair(index, ProductItem(currentList))
                                }

                                // addedToCartIds is emptied only on success, and the failure
                                // branch leaves it as it is.
                                shoppingListViewModel.addedToCartIds.clear()

                            } else if (t is ShoppingListViewModel.KebabMenuOptionStatus.AddProductFailed) {
                                // On failure the label is restored and the status's message shown
                                // as a snackbar, and the button's enabled state is not changed.
                                btnShopNow.text = getString(R.string.shop_now)
                                loader.visibility = View.GONE
                                showSnackBar(t.message)

                            } else {

                                // Any other status restores the label and hides the loader without
                                // showing a message.
                                btnShopNow.text = getString(R.string.shop_now)
                                loader.visibility = View.GONE
                            }
                        }
                    }
                }

            }
        }
    }


}
