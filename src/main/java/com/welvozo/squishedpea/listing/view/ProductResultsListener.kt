/*
 * Supplies the product results screen's callbacks, all acting on one ProductResultsFragment: a
 * fragment-result handler that reopens the swap-and-save sheet, two product click handlers that
 * record the selection in productResultsViewModel before navigating to product details, two coupon
 * handlers that only forward to that view model, and a swap-and-save impression logger.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.formatForAnalytics

@Suppress("LocalVariableName")
class ProductResultsListener(private val fragment: ProductResultsFragment) {

    /**
     * The key argument is ignored; "IsFromPDP" defaults to true, so a bundle without it also
     * reopens the sheet from the items stored by ProductResultsActionHandler.onSwapAndSaveClick,
     * and nothing happens while none are pending.
     */
    val onSwapandSaveListener = { _: String, bundle: Bundle ->
        val isFromPdp = bundle.getBoolean(
            "IsFromPDP", true
        )
        if (isFromPdp) {
            fragment.pendingSwapSaveItems?.let {
                fragment.showSwapSaveSheet(it.name, it.position, it.sectionPosition, it.formattedId)
            }
        }
    }

    /**
     * Search clicks pass the query from navArgs, the fixed category "Search Results" and
     * isFromCart false to product details.
     */
    val onItemClickSearch = searchResultsClick@{ prodId: String, position: Int ->
        fragment.productResultsViewModel.onProductSelected(position)
        fragment.navigateWithDirections(
            ProductResultsFragmentDirections.toProductDetails(
                productId = prodId,
                isFromCart = false,
                query = fragment.navArgs.query,
                categoryName = "Search Results"
            )
        )
    }

    /**
     * Only the product id is passed, so the other direction arguments keep their defaults.
     */
    val onItemClickListener = onItemClickListener@{ product: ProductData, position: Int ->
        fragment.productResultsViewModel.onProductSelected(position)
        fragment.navigateWithDirections(
            ProductResultsFragmentDirections.toProductDetails(
                product.productId
            )
        )
    }

    val onAddToCartClick =
        addToCartClick@{ couponItem: ProductListViewModel.DataItem.ProductItem, position: Int ->
            val emptyPositionNo = position
            fragment.productResultsViewModel.onCouponClicked(couponItem.product, emptyPositionNo)
        }

    /**
     * onCouponDetailClicked takes the position before the product id, the reverse of how this
     * lambda receives them.
     */
    val onDetailClicked =
        detailClicked@{ couponItem: ProductListViewModel.DataItem.ProductItem, position: Int ->
            val emptyPositionNo = position
            fragment.productResultsViewModel.onCouponDetailClicked(
                emptyPositionNo,
                couponItem.product.productId
            )
        }

    /**
     * The list name is "Search Results: " plus the query, so query "rice" gives "Search Results:
     * rice"; the search term and product id both go through formatForAnalytics.
     */
    val onSwapAndSaveImpression = { name: String, productId: String? ->
        val searchTerm = fragment.productResultsViewModel.searchParams.searchTerm.formatForAnalytics()
        AnalyticsHelper.logEcommerce(
            AnalyticsHelper.Ecommerce(
                "swap and save impression",
                searchTerm,
                "swap and save",
                name,
                null,
                null,
                null,
                null,
                null,
                "Search Results: ${fragment.navArgs.query}",
                fragment.productResultsViewModel.storeId,
                null,
                productId.formatForAnalytics()
            )
        )
    }

}
