/*
 * Handles three taps on the product detail screen, each navigating from the fragment through
 * generated directions. The caseIndex fixed at construction picks the destination, and product
 * supplies its argument. Only the nutrition destination also logs a click.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

// caseIndex: 0 = ratings, 1 = search results, otherwise nutrition information
class ProductDetailClickListener2(
    val fragment: ProductDetailFragment,
    val product: ProductData,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any caseIndex other than 0 or 1 falls through to the nutrition information screen.
        when (caseIndex) {
            0 -> {
                // A null ratingsId is passed as an empty string.
                fragment.navigateWithDirections(
                    ProductDetailFragmentDirections.ProductDetailToProductRatings(
                        prodId = product.ratingsId ?: ""
                    )
                )
            }

            1 -> {
                // The product's searchKey is the first argument, and the second argument is always
                // passed empty.
                fragment.navigateWithDirections(
                    ProductDetailFragmentDirections.ActionProductDetailFragmentToProductResultsFragment(
                        product.searchKey,
                        ""
                    )
                )
            }

            else -> {
                fragment.navigateWithDirections(
                    ProductDetailFragmentDirections.ActionProductDetailFragmentToNutritionInformationFragment(
                        productId = product.productId
                    )
                )
                // The click is logged after navigation has been requested, and only for the
                // nutrition tap.
                AnalyticsHelper.logClick(
                    controlName = "View All Nutrition Information",
                    controlText = "view product nutrition information",
                    pageName = "Item Detail"
                )
            }
        }
    }
}
