/*
 * Shows one of three tooltips from the all-sales filter screen, picked by position: 0 guiding
 * stars, 1 sustainable products, and any other value ship2me. Every branch hands showTooltip the
 * same root layout, the clicked view as anchor, that tooltip's container view,
 * constraintLayoutTooltips as parent and the fragment's layoutInflater. Only the popup view
 * differs between branches.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View

import com.welvozo.squishedpea.databinding.FragmentAllSalesSortFilterConfigurationBinding
import com.welvozo.squishedpea.utils.extension.showTooltip

class TooltipClickListener(
    private val binding: FragmentAllSalesSortFilterConfigurationBinding,
    private val fragment: AllSalesSortFilterConfigurationFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                // view!! throws NullPointerException if onClick gets a null view. The same holds
                // in every branch.
                onGuidingStarsTooltipClickListener(view!!)
            }
            1 -> {
                onSustainableStarsTooltipClickListener(view!!)
            }
            else -> {
                onShip2meTooltipClickListenerAllSales(view!!)
            }
        }
    }

    private fun onGuidingStarsTooltipClickListener(view: View) {
        val popupViewContainer = binding.layoutAllSalesSortFilter
        val popupView =
            binding.guidingStarsTooltip.container
        val parentView =
            binding.constraintLayoutTooltips
        val inflater = fragment.layoutInflater
        // The clicked view is the anchor, so the tooltip is placed relative to whichever icon was
        // tapped.
        showTooltip(popupViewContainer, view, popupView, parentView, inflater)
    }

    private fun onSustainableStarsTooltipClickListener(view: View) {
        val popupViewContainer =
            binding.layoutAllSalesSortFilter
        val popupView =
            binding.sustainableProductsTooltip.container
        val parentView =
            binding.constraintLayoutTooltips
        val inflater = fragment.layoutInflater
        showTooltip(popupViewContainer, view, popupView, parentView, inflater)
    }

    private fun onShip2meTooltipClickListenerAllSales(view: View) {
        val popupViewContainer =
            binding.layoutAllSalesSortFilter
        val popupView = binding.ship2meTooltip.container
        val parentView =
            binding.constraintLayoutTooltips
        val inflater = fragment.layoutInflater
        // Only the popup container differs from the two handlers above.
        showTooltip(popupViewContainer, view, popupView, parentView, inflater)
    }
}
