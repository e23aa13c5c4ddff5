/*
 * Handles taps on the sort and filter screen's info icons and on its clear action, chosen by the
 * mode given at construction. Mode 2 logs a clear event and then returns every sort and filter
 * control on the screen to its default, including checkboxes added at run time. Every other mode
 * opens a tooltip anchored to the tapped view inside the screen's tooltip layout, using the
 * fragment's inflater.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import android.widget.CheckBox
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentProductSortFilterConfigurationBinding
import com.welvozo.squishedpea.utils.extension.showTooltip

class SortFilterActionClickListener(
    private val binding: FragmentProductSortFilterConfigurationBinding,
    private val fragment: SortFilterConfigurationFragment, private val mode: Int
) : View.OnClickListener {
    /**
     * The tapped view is only used as the tooltip anchor; the clear branch ignores it.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                binding.apply {
                    showTooltip(layoutProductSortFilter, view, sustainableProductsTooltip.container, constraintLayoutTooltips, fragment.layoutInflater)
                }
            }
            1 -> {
                binding.apply {
                    showTooltip(layoutProductSortFilter, view, ship2meTooltip.container, constraintLayoutTooltips, fragment.layoutInflater)
                }
            }

            2 -> {

                AnalyticsHelper.logClick(
                    controlName = "product result filter", controlText = "Clear", pageName = "clear search filters",
                )

                binding.apply {
                    // Sort goes back to the best match option rather than to no selection, so the
                    // radio group still has a checked button after clearing.
                    layoutSortBy.rgSortBy.check(
                        layoutSortBy.bestMatchOption.id
                    )
                    productFilterChips.apply {
                        chipSpecials.isChecked = false
                        chipNew.isChecked = false
                        chipPastPurchases.isChecked = false
                        chipStoreBrand.isChecked = false
                        chipSnapEligible.isChecked = false
                    }
                    guidingStarsNutrition.checkBox.isChecked = false
                    sustainableProducts.checkBox.isChecked = false
                    // The filter label returns to the plain filter string; if the fragment has no
                    // context at this point, the label text is set to null.
                    textFilter.text = fragment.context?.getString(R.string.filter)
                    // Brand, nutrition, sustainability and category rows are added at run time, so
                    // each container is walked by index and only CheckBox children are unchecked;
                    // any other child view is left as it is.
                    for (i in 0 until brandFilters.linearLayoutBrandFilters.childCount) {
                        val v = brandFilters.linearLayoutBrandFilters.getChildAt(i)
                        if (v is CheckBox) {
                            v.isChecked = false
                        }
                    }
                    for (i in 0 until nutritionFilters.linearLayoutNutritionFilters.childCount) {
                        val v = nutritionFilters.linearLayoutNutritionFilters.getChildAt(i)
                        if (v is CheckBox) {
                            v.isChecked = false
                        }
                    }
                    for (i in 0 until sustainabilityFilters.linearLayoutSustainabilityFilters.childCount) {
                        val v = sustainabilityFilters.linearLayoutSustainabilityFilters.getChildAt(i)
                        if (v is CheckBox) {
                            v.isChecked = false
                        }
                    }
                    for (i in 0 until categoriesFilters.linearLayoutCategoriesFilters.childCount) {
                        val v = categoriesFilters.linearLayoutCategoriesFilters.getChildAt(i)
                        if (v is CheckBox) {
                            v.isChecked = false
                        }
                    }
                    /* Shipping Section */
                    for (i in 0 until pickupAndShippingFilter.linearLayoutPickupAndShippingFilters.childCount) {
                        // The pickup and ship2me checkboxes are unchecked only when a child with
                        // that id is found in the container.
                        val v = pickupAndShippingFilter.linearLayoutPickupAndShippingFilters.getChildAt(i)
                        if (v.id == R.id.availableForPickup) {
                            pickupAndShippingFilter.availableForPickup.checkBox.isChecked = false
                        }
                        if (v.id == R.id.availableForShip2me) {
                            pickupAndShippingFilter.availableForShip2me.checkBox.isChecked = false
                        }
                    }
                }
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here and shows the guiding stars tooltip.
                binding.apply {
                    showTooltip(layoutProductSortFilter, view, guidingStarsTooltip.container, constraintLayoutTooltips, fragment.layoutInflater)
                }
            }
        }
    }

}
