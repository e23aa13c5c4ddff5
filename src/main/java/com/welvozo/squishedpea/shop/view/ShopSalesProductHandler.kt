/*
 * Lets one class stand in for the sales product screen's two-argument callbacks, with the index
 * picking the body. Both arguments arrive untyped, and each branch casts them to what it expects.
 * A caller must therefore pass a Bundle second for indices 0 and 5 or above, a ProductItem and an
 * Int for 1 and 2, a String and an Int for 3, and a ProductData and an Int for 4; otherwise the
 * cast throws. Indices 0 and 5 or above set flags on the fragment, 1 and 2 forward to
 * productListViewModel, and 3 and 4 open the product detail screen.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

/**
 * Two-argument callbacks of the sales product screen (fragment results and product item events);
 * [index] selects which callback runs.
 */
class ShopSalesProductHandler(
    private val fragment: ShopSalesProductFragment,
    private val index: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (index) {
            0 -> {
                // The first argument is ignored here; only the bundle's contents matter.
                val bundle = second as Bundle
                // A bundle without FILTER_APPLIED yields false.
                fragment.isSearchActive =
                    bundle.getBoolean(
                        "FILTER_APPLIED",
                        false
                    )
            }
            1 -> {
                val productItem = first as ProductListViewModel.DataItem.ProductItem
                val position = second as Int
                fragment.productListViewModel.addProduct(productItem.product, position)
            }
            2 -> {
                val productItem = first as ProductListViewModel.DataItem.ProductItem
                val position = second as Int
                // Only the position and the product id are passed, unlike addProduct, which
                // receives the whole product.
                fragment.productListViewModel.updateProduct(position, productItem.product.prodId)
            }
            3 -> {
                val prodId = first as String
                val position = second as Int
                // The clicked position is saved before navigating away.
                fragment.productListViewModel.saveClickedPosition(position)
                fragment.navigateWithDirections(
                    ShopSalesProductFragmentDirections.actionToPdp(prodId, fragment.searchTerm)
                )
                // The product is looked up again in the adapter's current list by id; the first
                // matching ProductItem wins. If none matches, navigation still happens but no
                // product click is logged.
                val productData = fragment.shopSalesProductListAdapter.currentList
                    .filterIsInstance<ProductListViewModel.DataItem.ProductItem>()
                    .firstOrNull { it.product.prodId == prodId }
                    ?.product
                if (productData != null) {
                    val siteLocation = AnalyticsHelper.getSiteLocation(
                        ScreenName.Savings,
                        Category.AllSpecials,
                        searchTerm = fragment.searchTerm
                    )
                    val listName = fragment.productListViewModel.analyticsInfo.listName.toStringOrEmpty()
                    val aisle = productData.aisle
                    AnalyticsHelper.logProductClick(
                        productData,
                        position,
                        siteLocation = siteLocation,
                        itemListName = listName,
                        productLocation = if (aisle.isNullOrEmpty()) aisle.orEmpty() else "aisle ".plus(aisle)
                    )
                }
            }
            4 -> {
                val productData = first as ProductData
                val position = second as Int
                // Unlike index 3, the position goes to shopSalesProductViewModel and no analytics
                // event is logged.
                fragment.shopSalesProductViewModel.saveSelectedPosition(position)
                val searchTerm = fragment.searchTerm
                fragment.navigateWithDirections(
                    ShopSalesProductFragmentDirections.actionToPdp(productData.prodId, searchTerm)
                )
            }
            else -> {
                // This branch handles index 5 and above.
                val bundle = second as Bundle
                // Bundle.getBoolean without a default returns false when IsFromPDP is missing.
                fragment.isFromPdp = bundle.getBoolean("IsFromPDP")
            }
        }
    }
}
