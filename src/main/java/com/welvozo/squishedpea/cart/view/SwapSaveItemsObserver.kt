/*
 * Observes an Int and, for each value, stores a SwapSaveItems built from the adapter's
 * selected-product arguments on the fragment that started the swap. The mode picks the target: 0
 * sets the cart fragment's swapSaveItems, 1 sets the home fragment's pendingSwapItems, and
 * anything else sets the product detail fragment's swapSaveItems. Every built item has smartId 0.
 */
package com.welvozo.squishedpea.cart.view

import androidx.lifecycle.Observer
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.view.BaseFragment

class SwapSaveItemsObserver(
    private val baseFragment: BaseFragment,
    private val args: SwapSaveAdapter.OnSelectedClickAddArgs,
    private val position: Int,
    private val baseIndex: Int,
    private val mode: Int
) : Observer<Int> {

    /**
     * The emitted value is added to baseIndex to form parentCategoryId. For example, baseIndex 3
     * and t 2 give 5. The mode must match the fragment's real type, because the cast throws
     * otherwise.
     */
    override fun onChanged(t: Int) {
        when (mode) {
            0 -> {
                (baseFragment as CartFragment).swapSaveItems = SwapSaveItems(
                    productId = args.prodId,
                    upc = args.upc,
                    retailerItemId = args.retailerItemId,
                    smartId = 0,
                    position = position,
                    parentCategoryId = baseIndex.plus(t),
                    currentUnitPrice = args.productPrice,
                )
            }
            // Only the home fragment stores the item under pendingSwapItems; the item is built the
            // same way as in the other branches.
            1 -> {
                (baseFragment as HomeFragment).pendingSwapItems = SwapSaveItems(
                    productId = args.prodId,
                    upc = args.upc,
                    retailerItemId = args.retailerItemId,
                    smartId = 0,
                    position = position,
                    parentCategoryId = baseIndex.plus(t),
                    currentUnitPrice = args.productPrice
                )

            }
            else -> {
                (baseFragment as ProductDetailFragment).swapSaveItems = SwapSaveItems(
                    productId = args.prodId,
                    upc = args.upc,
                    retailerItemId = args.retailerItemId,
                    smartId = 0,
                    position = position,
                    parentCategoryId = baseIndex.plus(t),
                    currentUnitPrice = args.productPrice
                )
            }
        }
    }
}
