package com.welvozo.squishedpea.listing.view

import android.view.View
import android.widget.CheckBox
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentProductSortFilterConfigurationBinding
import com.welvozo.squishedpea.utils.extension.showTooltip

/**
 * Mode 0 shows the sustainability tooltip, 1 the ship2me tooltip, and 2 clears every selection;
 * any other value shows the Guiding Stars tooltip.
 */
class SortFilterActionClickListener(
    private val binding: FragmentProductSortFilterConfigurationBinding,
    private val fragment: SortFilterConfigurationFragment, private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                binding.apply {
                    showTooltip(layoutProductSortFilter, view, sustainableProductsTooltip.layoutSustainableProductsTooltip, constraintLayoutTooltips, fragment.layoutInflater)
                }
            }
            1 -> {
                binding.apply {
                    showTooltip(layoutProductSortFilter, view, ship2meTooltip.layoutShip2meTooltip, constraintLayoutTooltips, fragment.layoutInflater)
                }
            }

            2 -> {

                // Logged before the reset, so the click is recorded even if a reset step throws.
                AnalyticsHelper.logClick(
                    label = "Clear", headerName = "product result filter", screenName = "clear search filters",
                )

                binding.apply {
                    // Checks the default option instead of clearing the group, so a sort stays
                    // selected after Clear.
                    sortBy!!.sortRadioGroup.check(
                        sortBy!!.bestMatchOption.id
                    )
                    productFilterChips.apply {
                        specialsChip.isChecked = false
                        newChip.isChecked = false
                        pastPurchasesChip.isChecked = false
                        storeBrandChip.isChecked = false
                        snapEligibleChip.isChecked = false
                    }
                    guidingStarsNutrition.checkBox.isChecked = false
                    sustainableProducts.checkBox.isChecked = false
                    // Resets the heading to the plain filter text; if the fragment is detached,
                    // context is null and the text is set to null.
                    textFilter.text = fragment.context?.getString(R.string.filter)
                    // These loops uncheck any CheckBox child, while applying counts only
                    // FilterCheckbox children.
                    for (i in 0 until brandFilters.filters.childCount) {
                        val v = brandFilters.filters.getChildAt(i)
                        if (v is CheckBox) {
                            v.isChecked = false
                        }
                    }
                    for (i in 0 until nutritionFilters.filters.childCount) {
                        val v = nutritionFilters.filters.getChildAt(i)
                        if (v is CheckBox) {
                            v.isChecked = false
                        }
                    }
                    for (i in 0 until sustainabilityFilters.filters.childCount) {
                        val v = sustainabilityFilters.filters.getChildAt(i)
                        if (v is CheckBox) {
                            v.isChecked = false
                        }
                    }
                    for (i in 0 until categoriesFilters.filters.childCount) {
                        val v = categoriesFilters.filters.getChildAt(i)
                        if (v is CheckBox) {
                            v.isChecked = false
                        }
                    }
                    /* Shipping Section */
                    for (i in 0 until pickupAndShipping.pickupFilters.childCount) {
                        val v = pickupAndShipping.pickupFilters.getChildAt(i)
                        // As when applying, a shipping checkbox is cleared only if its row is
                        // present in the section.
                        if (v.id == R.id.pickup_available) {
                            pickupAndShipping.availableForPickup.checkBox.isChecked = false
                        }
                        if (v.id == R.id.ship2me_available) {
                            pickupAndShipping.availableForShip2me.checkBox.isChecked = false
                        }
                    }
                }
            }
            else -> {
                binding.apply {
                    showTooltip(layoutProductSortFilter, view, guidingStarsTooltip.layoutGuidingStarsTooltip, constraintLayoutTooltips, fragment.layoutInflater)
                }
            }
        }
    }

}
