/*
 * Reacts to scroll changes in one of two fragments, picked by variant. On Home, it switches the
 * expanded hero banner card to its added-state button and redraws that row. On the storefront,
 * when the address header flag is on, it snaps the header motion layout to one of two states by
 * comparing the scroll offset with the filter bar height. The fragment is cast to the type the
 * variant expects, so a variant paired with the wrong fragment throws ClassCastException.
 */
package com.welvozo.squishedpea.home.ui

import android.view.View
import com.welvozo.squishedpea.home.data.model.HeroBannerTileState
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAssociatedProduct
import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.view.BaseFragment

// Variant 0 serves HomeFragment, any other variant StorefrontFragment.
class FragmentScrollChangeListener(private val fragment: BaseFragment, val variant: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

        fun doOnHomeFragmentScrollChanged() {
            with(fragment as HomeFragment) {
                // On scroll, switch the currently expanded hero banner card to its added-state button.
                var i = heroBannerProductsAdapter.expandedPosition
                // An index of -1 means no card is expanded. The upper-bound check keeps getItem
                // from reading past the end of the current list.
                if (i == -1 || i >= heroBannerProductsAdapter.currentList.size) {
                    return
                }
                if (i > -1) {
                    heroBannerProductsAdapter.showAddedState = true
                    val product = heroBannerProductsAdapter.getItem(i) as HeroBannerAssociatedProduct
                    product.buttonState = HeroBannerTileState.AddedStateButtonShow
                    // Notifying that single position rebinds only the expanded row, so it picks up
                    // the new button state.
                    heroBannerProductsAdapter.notifyItemChanged(heroBannerProductsAdapter.expandedPosition)
                }
            }
        }

        fun doOnStorefrontFragmentScrollChanged() {
            with(fragment as StorefrontFragment) {
                // When the feature flag is off, the header is left unchanged.
                if (!remote.featureWeeklyAdAddressHeader) return
                // With no binding present, nothing happens.
                _binding?.let {

                    val filterHeight = it.filterBar.height

                    // Example: if the filter bar is 120 px tall, scrollY 150 takes the first
                    // branch, while scrollY 120 or less takes the second.
                    if (scrollY > filterHeight) {
                        it.motionLayout.x() //jump to end state

                        it.motionLayout
                            .setTransitionDuration(0)
                    } else {
                        it.motionLayout.j(0f) //jump to start state

                        it.motionLayout
                            .setTransitionDuration(0)
                    }


                }
            }
        }

        when (variant) {
            0 -> doOnHomeFragmentScrollChanged()
            else -> doOnStorefrontFragmentScrollChanged()
        }
    }
}
