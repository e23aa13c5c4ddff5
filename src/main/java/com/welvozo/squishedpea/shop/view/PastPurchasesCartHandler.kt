/*
 * Turns a quantity change on a past-purchases list row into a cart update. It is called with a
 * product id, coupon id, bmsm id, quantity, list position and container type. It looks up the row
 * at that position in the adapter's current list and copies the product's offer, description,
 * brand, prices, size and image onto a CartItemUpdateData. That data goes to the fragment's
 * productViewModel.updateCart, and both variant branches run the same steps.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.extension.isValidIndex

/**
 * Implemented as a six-argument function so it can be handed over as a callback; variant only
 * picks the when branch, and adapter.currentList is read at call time.
 */
class PastPurchasesCartHandler(
    private val adapter: PastPurchasesAdapter,
    private val fragment: PastPurchasesFragment,
    private val variant: Int,
) : Function6<String, String, String, Int, Int, Int, Unit> {

    override fun invoke(
        prodId: String,
        couponId: String,
        bmsmId: String,
        quantity: Int,
        position: Int,
        containerType: Int,
    ) {
        when (this.variant) {
            0 -> {
                PastPurchasesFragment.initialValue
                // Out-of-range positions, for example -1 or a position equal to the list size, are
                // dropped without updating the cart or reporting anything.
                if (position.isValidIndex(adapter.currentList)) {
                    // The row must be a ProductItem; any other row type at this position throws
                    // ClassCastException.
                    val item = adapter.currentList[position] as PastPurchasesListViewModel.DataItem.ProductItem
                    // prodId must parse as a Long ("1234" becomes 1234L, a non-numeric id throws
                    // NumberFormatException); containerType is sent as prodPos and the list
                    // position as items.
                    fragment.productViewModel.updateCart(
                        CartItemUpdateData(
                            prodId = prodId.toLong(),
                            prodQty = quantity,
                            prodPos = containerType,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            items = position,
                            offerId = item.productData.offer.id,
                            prodDesc = item.productData.description,
                            prodBrand = item.productData.brand,
                            prodPrice = item.productData.price,
                            prodSalePrice = item.productData.salePrice,
                            prodSize = item.productData.size,
                            prodImgUrl = item.productData.imageId,
                            sourceType = AddToCartSourceType.PastPurchasesFragmentAdapter
                        )
                    )
                }
            }
            else -> {
                PastPurchasesFragment.initialValue
                // Same guard, cast and update as the variant 0 branch, so a change meant for both
                // variants has to be made in both places.
                if (position.isValidIndex(adapter.currentList)) {
                    val item = adapter.currentList[position] as PastPurchasesListViewModel.DataItem.ProductItem
                    fragment.productViewModel.updateCart(
                        CartItemUpdateData(
                            prodId = prodId.toLong(),
                            prodQty = quantity,
                            prodPos = containerType,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            items = position,
                            offerId = item.productData.offer.id,
                            prodDesc = item.productData.description,
                            prodBrand = item.productData.brand,
                            prodPrice = item.productData.price,
                            prodSalePrice = item.productData.salePrice,
                            prodSize = item.productData.size,
                            prodImgUrl = item.productData.imageId,
                            sourceType = AddToCartSourceType.PastPurchasesFragmentAdapter
                        )
                    )
                }
            }
        }
    }
}
