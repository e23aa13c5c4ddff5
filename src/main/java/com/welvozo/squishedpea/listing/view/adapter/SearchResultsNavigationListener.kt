/*
 * Click listener for the banner and load-more views of the search results, choosing the action by
 * branch. Branches 0 and 1 send the sponsored footer fields tagged "footer", and branch 2 calls
 * onLoadMore. Branch 3 and any other value send the top banner fields tagged "top". Every banner
 * click goes through onAddToCart with five arguments in the same order.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.View

/*
*  handles the clicks on the search results banners and the header's load more action
* */
class SearchResultsNavigationListener(val adapter: SearchResultsAdapter, val branch: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {

        when (branch) {

            // top banner
            3 -> {
                // The arguments are alt text, subtitle, click URL, the shared bannerTitle and a
                // placement tag. The footer branches also pass this same bannerTitle.
                adapter.onAddToCart?.invoke(
                    adapter.bannerAltText,
                    adapter.bannerSubtitle,
                    adapter.bannerClickUrl,
                    adapter.bannerTitle,
                    "top"
                )
            }

            // footer banner
            1 -> {
                adapter.onAddToCart?.invoke(
                    adapter.citrusLinkUrl,
                    adapter.citrusTrackingId,
                    adapter.citrusClickUrl,
                    adapter.bannerTitle,
                    "footer"
                )
            }

            // load more
            2 -> {
                // Load more reads no adapter fields and does nothing when onLoadMore is null.
                adapter.onLoadMore?.invoke()
            }

            // footer banner
            0 -> {
                adapter.onAddToCart?.invoke(
                    adapter.citrusLinkUrl,
                    adapter.citrusTrackingId,
                    adapter.citrusClickUrl,
                    adapter.bannerTitle,
                    "footer"
                )
            }

            // top banner
            else -> {
                adapter.onAddToCart?.invoke(
                    adapter.bannerAltText,
                    adapter.bannerSubtitle,
                    adapter.bannerClickUrl,
                    adapter.bannerTitle,
                    "top"
                )
            }
        }
    }
}
