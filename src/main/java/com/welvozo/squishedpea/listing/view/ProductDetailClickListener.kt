/*
 * Handles clicks on the product detail screen in one of two ways, chosen by mode. One way expands
 * the quick facts list. The other leaves the screen and tells earlier screens, through fragment
 * results, where the user came from.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class ProductDetailClickListener(
    val fragment: ProductDetailFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Hides the clicked view, then shows every quick fact from the view model; a null
                // view throws here.
                v!!.visibility = View.GONE
                fragment.quickFactsAdapter.submitList(fragment.productDetailViewModel.allQuickFacts)
            }
            else -> {
                fragment.navigateBack()
                // Each result goes under its own key, so a fragment listening for any of these
                // four keys gets its flag; the weekly ad flag is always false, and the others come
                // from the navigation arguments.
                fragment.setFragmentResult(
                    "key_back_to_weekly_ad_details",
                    bundleOf("isFromCDPorPDP" to false)
                )
                fragment.setFragmentResult(
                    "key_back_to_swap_and_save",
                    bundleOf("IsFromPDP" to fragment.args.fromSwapAndSave)
                )
                fragment.setFragmentResult(
                    "key_back_to_swap_and_save_pdp",
                    bundleOf("IsFromPDP" to fragment.args.fromSwapAndSave)
                )
                fragment.setFragmentResult(
                    "key_back_to_all_sales",
                    bundleOf("IsFromPDP" to fragment.args.fromAllSales)
                )
            }
        }
    }
}
