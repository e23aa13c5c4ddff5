/*
 * Carries out one of six two-argument actions on the order confirmation screen, selected by
 * `type`. The actions are: resizing sponsored suggestion rows, opening a sponsored product, adding
 * a product to the shopping list, removing one, opening a product from a plain product click, and
 * reacting to a returned result bundle. Each branch reads the fragment's binding, view models and
 * adapter at call time, so the fragment's views and models must exist when the callback fires.
 * Every branch casts its arguments to the types it expects, and any other type throws
 * ClassCastException. Every branch returns Unit.
 */
package com.welvozo.squishedpea.checkout.view

import android.os.Bundle
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper
import com.welvozo.squishedpea.save.utils.RecyclerViewUtils
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.formatPrice

// Shared two-argument callback for CheckoutConfirmationFragment; `type` selects the action.
public class CheckoutConfirmationHandler(
    @JvmField public val fragment: CheckoutConfirmationFragment,
    @JvmField public val type: Int,
) : (Any?, Any?) -> Any? {

    /**
     * `o` and `o1` mean different things per branch; read each branch's casts to see what the
     * caller must pass.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (type) {
            0 -> {
                val startPosition = o as Int
                val endPosition = o1 as Int
                // The binding is null once the fragment's views are gone, and then no heights
                // change.
                val recyclerView = fragment._binding?.sponsoredSuggestionsCard?.suggestions
                if (recyclerView != null) {
                    // Row heights from startPosition to endPosition are recalculated using whether
                    // the adapter shows any swap-and-save item.
                    RecyclerViewUtils.updateItemsHeight(recyclerView, startPosition, endPosition, fragment.sponsoredAdapter::isAnySwapSaveVisible)
                }
            }
            1 -> {
                val prodId = o as String
                val position = o1 as Int
                // Looks up the full product by id among the view model's sponsored items; an
                // unknown id gives null and skips analytics only.
                val product = fragment.checkoutViewModel.sponsoredProductItems
                    .firstOrNull { it.productData.prodId == prodId }?.productData
                if (product != null) {
                    val aisleName = product.aisleName
                    // For aisle "Bakery" the label is "aisle Bakery". An empty name passes through
                    // as empty, and a null one becomes the text "null".
                    SponsoredAnalyticsHelper.sendSelectItem(product, position, "Order Confirmation - Sponsored Suggestions",
                        if (aisleName != null && aisleName.length != 0) "aisle $aisleName" else aisleName.toString())
                }
                // The position is saved and navigation happens even when no matching product was
                // found.
                fragment.sponsoredViewModel.saveClickedPosition(position)
                fragment.navigateToUri(DeeplinkConstant.productDetailUriDefaults(8, prodId, fragment.getFragmentName(), true), null)
            }
            2 -> {
                val item = o as ProductSponsoredData
                val position = o1 as Int
                val product = item.productData
                val bundle = SponsoredAnalyticsHelper.buildItemBundle(product, position, "Sponsored Suggestions", 0, "",
                    "Sponsored Suggestions")
                // `linkedMapOf` keeps insertion order, so the event's parameters keep this order
                // after filtering.
                val params = linkedMapOf(
                    "items" to bundle,
                    "value" to formatPrice(product.price),
                    "currency" to "USD",
                    "content_type" to "product",
                    "site_location" to "Sponsored Suggestions",
                    "response" to "success",
                    "result" to "",
                )
                // Empty values are not sent.
                val filteredParams = params.filterValues { it != "" }
                // With "result" always empty, only the other six keys reach the "add_to_wishlist"
                // event.
                AnalyticsHelper.logEvent(filteredParams, emptyList(), "add_to_wishlist")
                // The list change comes after logging, so the event is sent even if adding later
                // fails.
                fragment.checkoutViewModel.addToShoppingList(item.productData, position)
            }
            3 -> {
                val item = o as ProductSponsoredData
                val position = o1 as Int
                fragment.checkoutViewModel.removeFromShoppingList(item.productData.prodId, position)
            }
            4 -> {
                val product = o as ProductData
                val position = o1 as Int
                fragment.sponsoredViewModel.saveClickedPosition(position)
                fragment.navigateToUri(DeeplinkConstant.productDetailUriDefaults(30, product.prodId, null, false), null)
            }
            else -> {
                // Only the second argument is used here; the first is ignored.
                val bundle = o1 as Bundle
                // A missing "IsFromPDP" key counts as true.
                if (bundle.getBoolean("IsFromPDP", true)) {
                    val items = fragment.selectedSwapItems
                    if (items != null) {
                        // The sheet opens only when the fragment already holds selected swap
                        // items.
                        fragment.showSwapSaveBottomSheet(items.originalItem, items.swapItem)
                    }
                }
            }
        }
        return Unit
    }
}
