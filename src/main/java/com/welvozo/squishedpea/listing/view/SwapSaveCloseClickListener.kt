/*
 * Commits a swap & save choice and closes the sheet. It resets the picker selection to 0 and asks
 * the product view model to swap the pending item at pos for the stored SwapSaveItems. It then
 * hides the sheet and its container, shows the bottom navigation again, and logs the swap if any
 * items are stored.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.utils.toText
import com.welvozo.squishedpea.view.MainActivity

class SwapSaveCloseClickListener(
    private val frg: ProductResultsFragment,
    private val pos: Int,
    private val swapSaveBinding: BottomsheetSwapSaveBinding,
    private val productId: String?,
    private val productName: String
) : View.OnClickListener  {
    override fun onClick(view: View?) {
        frg.getSwapSaveAdapter().selectedPosition = 0
        // pos indexes getPendingPositions(), so it must be a valid index into that list or this
        // throws. The stored items may be null here, since only the logging below checks for null.
        frg.getProductViewModel().swapItems(
            frg.getPendingPositions()[pos],
            frg.getSwapSaveItems(),
            AddToCartSourceType.ProductSearchResultsAdapter
        )
        // The bottom sheet's behaviour is looked up from the bound sheet view each time, rather
        // than being kept in a field.
        val behavior = BottomSheetBehavior.from(swapSaveBinding.swapSaveBottomSheet)
        behavior.c(BottomSheetBehavior.STATE_HIDDEN)
        behavior.Z0 = false
        swapSaveBinding.swapSaveContainer.visibility = View.GONE
        swapSaveBinding.swapSaveContainer.background = null
        (frg.activity as MainActivity).getBottomNavigationView().visibility =
            View.VISIBLE
        // Logging runs only when swap items were stored. productId and productName describe the
        // replaced product, and prodLabel comes from the stored items.
        frg.getSwapSaveItems()?.let {
            AnalyticsHelper.logEcommerce(
                AnalyticsHelper.Ecommerce(
                    event = "swap and save - swap product",
                    category = "swap and save",
                    label = "Search Results: ${frg.getNavArgs().query} - Swap & Save (Bottom Sheet)",
                    prodLabel = it.productLabel,
                    searchTerm = toText(frg.getProductResultsViewModel().searchParams.searchTerm),
                    storeId = frg.getProductResultsViewModel().getStoreId(),
                    productId = toText(productId),
                    action = productName,
                )
            )
        }
    }

}
