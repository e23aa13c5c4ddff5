/*
 * Dispatches two-argument callbacks from the past purchases screen, with caseId choosing how to
 * read the arguments. Cases 0 and 1 read a fragment result Bundle, and cases 2, 3, 7 and 8 add or
 * remove shopping list items tagged with their source. Cases 4, 5, 6 and the default open a
 * product detail page, some with analytics, while case 9 resizes list items. Each branch casts the
 * arguments to the types it expects, so a mismatch throws ClassCastException. Every branch returns
 * Unit.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper
import com.welvozo.squishedpea.listing.view.ProductResultsFragmentDirections
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.utils.RecyclerViewUtils
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class PastPurchasesFragmentHandler(private val fragment: PastPurchasesFragment, private val caseId: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        // Any caseId above 9 or below 0 takes the default product detail branch.
        return when (caseId) {
            0 -> {
                val initialValue = PastPurchasesFragment.initialValue

                val key = p1 as String
                val result = p2 as Bundle

                // The result key in p1 is cast but not otherwise used. A bundle without
                // "FILTER_APPLIED" resets the pending flag to false.
                fragment.filterAnalyticsPending = result.getBoolean("FILTER_APPLIED", false)
            }

            1 -> {
                val initialValue = PastPurchasesFragment.initialValue
                val key = p1 as String
                val bundle = p2 as Bundle
                // The default is true, so a bundle lacking "IsFromPDP" still reopens the swap
                // sheet; only an explicit false skips it.
                if (bundle.getBoolean("IsFromPDP", true)) {
                    // When no swap items are cached, nothing is shown.
                    fragment.swapSaveItemsCache?.let {
                        fragment.setupSwapSaveSheet(it.swapProducts, it.originalProduct)
                    }
                }
                Unit
            }

            2 -> {
                val initialValue = PastPurchasesFragment.initialValue

                // p1 must be a ProductItem list entry and p2 its position. The PAST_PURCHASE tag
                // separates these calls from the sponsored ones in cases 7 and 8.
                fragment.pastPurchasesViewModel.addToShoppingList(
                    (p1 as PastPurchasesListViewModel.DataItem.ProductItem).productData,
                    p2 as Int,
                    AddShoppingListItemState.ShoppingListFrom.PAST_PURCHASE
                )
                Unit
            }

            3 -> {
                val initialValue = PastPurchasesFragment.initialValue

                // Removal is keyed by productId alone, together with the position and source tag.
                fragment.pastPurchasesViewModel.removeFromShoppingList(
                    (p1 as PastPurchasesListViewModel.DataItem.ProductItem).productData.productId,
                    p2 as Int,
                    AddShoppingListItemState.ShoppingListFrom.PAST_PURCHASE
                )
                Unit
            }

            4 -> {
                val initialValue = PastPurchasesFragment.initialValue

                // The position is used unchanged only for the analytics index below; navigation
                // uses the product id alone.
                val position = p2 as Int
                fragment.navigateWithDirections(
                    PastPurchasesFragmentDirections.actionToPdp(
                        (p1 as ProductData).productId
                    )
                )
                val analyticsListName = fragment.getString(
                    R.string.ga_Past_Purchases
                )

                // The analytics index is the position minus 2. For example, position 5 is logged
                // as index 3, and position 2 is logged as 0.
                val item = ShopAnalyticsHelper.getProductBundle(
                    (p1),
                    position - 2,
                    analyticsListName,
                    "",
                    0
                )

                val items = listOf(item)
                val extras = mapOf<String, String>(
                    Pair("site_location", analyticsListName)
                )
                // A single-item select_item event is logged, with site_location set to the
                // localized Past Purchases list name.
                AnalyticsHelper.logEvent(extras, items, "select_item")
                Unit
            }

            5 -> {
                val initialValue = PastPurchasesFragment.initialValue

                val itemNumber = p1 as String
                val position = p2 as Int
                // The matching sponsored product is looked up by id. If none matches, analytics is
                // skipped, but the position is still saved and navigation still happens.
                val price =
                    fragment.pastPurchasesViewModel.sponsoredProductItems
                        .firstOrNull { it.productData.productId == itemNumber }?.productData
                if (price != null) {
                    val aisle = price.aisle
                    SponsoredAnalyticsHelper.logSponsoredProductClick(
                        price,
                        position,
                        "Past Purchases - Sponsored Suggestions",
                        if (!aisle.isNullOrEmpty()) "aisle ".plus(aisle) else aisle.orEmpty()
                    )
                }

                // The clicked position is saved before leaving the screen.
                fragment.productSponsoredViewModel.saveClickedPosition(position)
                val deeplink = DeeplinkConstant.productDetailUriDefaults(
                    24,
                    itemNumber,
                    fragment.getFragmentName(),
                    true
                )
                // Sponsored clicks open product detail through a deeplink that carries the item
                // number and this fragment's name, not through a directions action.
                fragment.navigateToUri(deeplink, null)
                Unit
            }

            6 -> {
                val initialValue = PastPurchasesFragment.initialValue

                val productData = p1 as ProductData
                val position = p2 as Int
                // This case saves the position like case 5 but navigates with directions and logs
                // no analytics.
                fragment.productSponsoredViewModel.saveClickedPosition(position)
                fragment.navigateWithDirections(PastPurchasesFragmentDirections.actionToPdp(productData.productId))
                Unit
            }

            7 -> {
                val initialValue = PastPurchasesFragment.initialValue

                val productData = p1 as ProductSponsoredData
                val position = p2 as Int
                fragment.pastPurchasesViewModel.addToShoppingList(
                    productData.productData,
                    position,
                    AddShoppingListItemState.ShoppingListFrom.SPONSORED_SUGGESTIONS
                )
                Unit
            }

            8 -> {
                val initialValue = PastPurchasesFragment.initialValue

                val productData = p1 as ProductSponsoredData
                val position = p2 as Int
                fragment.pastPurchasesViewModel.removeFromShoppingList(
                    productData.productData.productId,
                    position,
                    AddShoppingListItemState.ShoppingListFrom.SPONSORED_SUGGESTIONS
                )
                Unit
            }

            9 -> {
                val initialValue = PastPurchasesFragment.initialValue
                val firstValue = p1 as Int
                val secondValue = p2 as Int
                // Nothing happens once the binding or its list content view is gone, for example
                // after the view is destroyed.
                fragment._binding?.list?.contentView?.let {
                    // isAnySwapSaveVisible is passed as a function reference, not as a value taken
                    // at this moment.
                    RecyclerViewUtils.updateItemsHeight(
                        it,
                        firstValue,
                        secondValue,
                        fragment.sponsoredProductAdapter::isAnySwapSaveVisible
                    )
                }
                Unit
            }

            else -> {
                val initialValue = PastPurchasesFragment.initialValue

                p2 as Int

                val productData = p1 as ProductData

                // This branch uses ProductResultsFragmentDirections, while cases 4 and 6 use
                // PastPurchasesFragmentDirections.
                fragment.navigateWithDirections(
                    ProductResultsFragmentDirections.actionToPdp(
                        productData.productId
                    )
                )
                Unit
            }
        }
    }
}
