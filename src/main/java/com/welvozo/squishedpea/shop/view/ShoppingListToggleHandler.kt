/*
 * Mirrors checkbox changes on shopping list rows into ShoppingListViewModel. Checking adds an
 * entry and unchecking deletes one, each keyed by an item type and an id string. The toggle type
 * fixed at construction picks the kind: types 0, 1 and the default expect ShoppingListData, and
 * type 2 expects GetShoppingListQuery.Text. Product toggles also keep two cart item collections in
 * the view model, frozen/Rx and fresh, and set the isProductSelected flag from them, so those
 * collections must only be changed in step with the checkboxes.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.shop.data.model.ShoppingListData
import com.welvozo.squishedpea.shop.viewmodel.ShoppingListViewModel
import com.welvozo.squishedpea.type.CartItem
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.nonNullString

class ShoppingListToggleHandler(
    val fragment: ShoppingListFragment,
    val toggleType: Int
) : Function3<Any, Int, Boolean, Unit> {

    override fun invoke(data: Any, position: Int, isChecked: Boolean) {

        when (toggleType) {
            // Coupon checkbox
            0 -> {
                // The coupon may be null; its id still goes through nonNullString, so the view
                // model is called even for a row without a coupon.
                val coupon = (data as ShoppingListData).coupon
                if (isChecked) {
                    this@ShoppingListToggleHandler.fragment.shoppingListViewModel.addShopListItems(
                        type = shoppingListItemType.COUPON,
                        id = coupon?.id.nonNullString()
                    )
                } else {
                    this@ShoppingListToggleHandler.fragment.shoppingListViewModel.deleteShopListItems(
                        type = shoppingListItemType.COUPON,
                        id = coupon?.id.nonNullString()
                    )
                }
            }

            // Weekly ad checkbox
            1 -> {
                // Same pattern as coupons, keyed by the weekly ad id under the WEEKLY_AD type.
                val weeklyAd = (data as ShoppingListData).weeklyAd
                if (isChecked) {
                    this@ShoppingListToggleHandler.fragment.shoppingListViewModel.addShopListItems(
                        type = shoppingListItemType.WEEKLY_AD,
                        id = weeklyAd?.id.nonNullString()
                    )
                } else {
                    this@ShoppingListToggleHandler.fragment.shoppingListViewModel.deleteShopListItems(
                        type = shoppingListItemType.WEEKLY_AD,
                        id = weeklyAd?.id.nonNullString()
                    )
                }
            }

            // Free text item checkbox
            2 -> {
                // Free text items are keyed by their name, so two text items with the same name
                // map to the same key.
                val text = data as GetShoppingListQuery.Text
                if (isChecked) {
                    this@ShoppingListToggleHandler.fragment.shoppingListViewModel.addShopListItems(
                        type = shoppingListItemType.TEXT,
                        id = text.name.nonNullString()
                    )
                } else {
                    this@ShoppingListToggleHandler.fragment.shoppingListViewModel.deleteShopListItems(
                        type = shoppingListItemType.TEXT,
                        id = text.name.nonNullString()
                    )
                }
            }

            // Product checkbox: also keeps the selected cart items in sync
            else -> {
                val item = data as ShoppingListData
                // Checking sets this directly; unchecking recomputes it from the remaining
                // selected cart items.
                this@ShoppingListToggleHandler.fragment.shoppingListViewModel.isProductSelected =
                    isChecked
                if (isChecked) {
                    val viewModel = this@ShoppingListToggleHandler.fragment.shoppingListViewModel
                    // isFrozenOrRx picks the collection, and the second CartItem argument is 0 for
                    // frozen/Rx and 1 for fresh; the unchecked path below must build the same
                    // pair.
                    if (ShoppingListViewModel.isFrozenOrRx(item.product)) {
                        viewModel.frozenAndRxFullItems
                            .add(CartItem(productId = item.product?.id.nonNullString(), 0))
                    } else {
                        viewModel.freshFullItems
                            .add(CartItem(productId = item.product?.id.nonNullString(), 1))
                    }

                    // The list entry is added only after the cart collection is updated, so both
                    // reflect the check by the time the view model call runs.
                    this@ShoppingListToggleHandler.fragment.shoppingListViewModel.addShopListItems(
                        type = shoppingListItemType.PRODUCT,
                        id = item.product?.id.nonNullString()
                    )
                } else {
                    val viewModel = this@ShoppingListToggleHandler.fragment.shoppingListViewModel
                    if (ShoppingListViewModel.isFrozenOrRx(item.product)) {
                        // remove builds a new CartItem with the same product id and flag that were
                        // used when adding, so it matches the stored entry only if CartItem
                        // compares by value.
                        viewModel.frozenAndRxFullItems
                            .remove(CartItem(productId = item.product?.id.nonNullString(), 0))
                    } else {
                        viewModel.freshFullItems
                            .remove(CartItem(productId = item.product?.id.nonNullString(), 1))
                    }
                    // For example, unchecking the last fresh product while one frozen item remains
                    // leaves the flag true; the flag turns false only when both collections are
                    // empty.
                    viewModel.isProductSelected = viewModel.frozenAndRxFullItems.isNotEmpty() ||
                        viewModel.freshFullItems.isNotEmpty()

                    this@ShoppingListToggleHandler.fragment.shoppingListViewModel.deleteShopListItems(
                        type = shoppingListItemType.PRODUCT,
                        id = item.product?.id.nonNullString()
                    )
                }
            }
        }
    }
}
