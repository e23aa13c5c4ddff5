/*
 * Handles the cancel, clear and apply buttons of the all-sales sort and filter screen, picked by
 * position: 0 cancels, 1 clears and anything else applies. Cancel pops the back stack and posts a
 * "key_back_to_all_sales" fragment result. Clear and apply both walk the fixed toggles and the
 * checkbox children of the brand, nutrition, sustainability, category and shipping layouts in the
 * fragment's _binding. Apply turns the checked ones into FilterSearchResults plus display labels,
 * sends an ApplyFilter intent to the fragment's view model, stores the labels there, posts
 * "ALL_SALES_FILTER_APPLIED" and navigates up. All state is read from and written to the fragment,
 * not kept here.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View
import android.widget.CheckBox

import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.view.FilterCheckbox
import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.toSafeString

class SortFilterClickListener(
    private val fragment: AllSalesSortFilterConfigurationFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                // The value is navArgs.isFromAllSales, sent under the key "IsFromPDP".
                onCancelClickListenerAllSales("IsFromPDP" to fragment.navArgs.isFromAllSales)
            }
            1 -> {
                onClearFiltersClickListenerAllSales()
            }
            else -> {
                onApplyButtonClickListenerAllSales()
            }
        }
    }

    private fun onCancelClickListenerAllSales(isFromPDP: Pair<String, Boolean>) {
        fragment.popBackStackToDefault()
        // The result is queued with the fragment manager under this key, so a listener registered
        // for "key_back_to_all_sales" gets it after the pop.
        fragment.setFragmentResult(
            "key_back_to_all_sales",
            bundleOf(isFromPDP)
        )
    }

    private fun onClearFiltersClickListenerAllSales() {
        // With the view destroyed, _binding is null and nothing is cleared.
        fragment._binding?.apply {
            // Product Filters
            filerSortCheckboxGroup.checkboxNew.isChecked = false
            filerSortCheckboxGroup.checkboxSpecials.isChecked = false
            filerSortCheckboxGroup.checkboxPurchases.isChecked = false
            nutritionalPreferences.checkBox.isChecked = false
            sustainability.checkBox.isChecked = false
            filerSortCheckboxGroup.checkboxSnapEligible.isChecked = false
            // The cancel button is relabelled with clear_filters. apply runs on the nullable
            // string, so with no context the text is set to null.
            fragment.context?.getString(R.string.clear_filters).apply {
                btnCancel.text = this
            }


            // Brand Filters

            /** iterate all [CheckBox] views within layout to update checked state */
            llBrand.linearLayoutBrandFilters.forEach {
                // The type check skips any child of the layout that is not a CheckBox.
                if (it is CheckBox) it.isChecked = false
            }

            // Nutritional Filters
            /** iterate all [CheckBox] views within layout to update checked state */
            llNutrition.linearLayoutNutritionFilters.forEach {
                if (it is CheckBox) it.isChecked = false
            }

            // Sustainability Filters
            /** iterate all [CheckBox] views within layout to update checked state */
            llSustainability.linearLayoutSustainabilityFilters.forEach {
                if (it is CheckBox) it.isChecked = false
            }

            // Category Filters
            /** iterate all [CheckBox] views within layout to update checked state */
            llCategories.linearLayoutCategoriesFilters.forEach {
                if (it is CheckBox) it.isChecked = false
            }

            // Pickup and Shipping Filters
            llShippingType.apply {
                this.linearLayoutPickupAndShippingFilters.forEach {
                    // A box is cleared only when the layout holds a child with its id. The loop
                    // compares ids rather than checking types because each option is an included
                    // row whose checkBox sits inside it.
                    if (it.id == R.id.availableForPickup) this.availableForPickup.checkBox.isChecked =
                        false
                    if (it.id == R.id.availableForShip2me) this.availableForShip2me.checkBox.isChecked =
                        false
                }
            }
        }
    }

    private fun onApplyButtonClickListenerAllSales() {
        val viewModel = fragment.viewModel
        val args = fragment.navArgs
        // A set, so adding an equal FilterSearchResults twice keeps one entry.
        val selectedOptions = mutableSetOf<FilterSearchResults>()
        // This is the fragment's own collection, and this method only adds to it. Anything already
        // in it stays and ends up in appliedFilterLabels.
        val filterViews = fragment.filterViews
        fragment._binding?.apply {
            filerSortCheckboxGroup.apply {
                if (checkboxNew.isChecked) {
                    selectedOptions.add(FilterSearchResults.New)
                    filterViews.add(checkboxNew.text.toSafeString())
                }
                if (checkboxPurchases.isChecked) {
                    selectedOptions.add(FilterSearchResults.PastPurchases)
                    filterViews.add(checkboxPurchases.text.toSafeString())
                }
                if (checkboxSpecials.isChecked) {
                    // The specials box yields StoreBrand.
                    selectedOptions.add(FilterSearchResults.StoreBrand)
                    filterViews.add(checkboxSpecials.text.toSafeString())
                }
                if (checkboxSnapEligible.isChecked) {
                    selectedOptions.add(FilterSearchResults.SnapEligible)
                    filterViews.add(checkboxSnapEligible.text.toSafeString())
                }
            }

            nutritionalPreferences.apply {
                if (checkBox.isChecked) {
                    // The toggle sends the fixed code "GUIDING_STARS" as a Nutrition filter, the
                    // same type the nutrition checkbox loop below produces, while its label comes
                    // from the row title.
                    selectedOptions.add(FilterSearchResults.Nutrition("GUIDING_STARS"))
                    filterViews.add(title.text.toSafeString())
                }
            }

            sustainability.apply {
                if (checkBox.isChecked) {
                    selectedOptions.add(FilterSearchResults.SustainableProducts)
                    filterViews.add(title.text.toSafeString())
                }
            }

            // Add the selected brand filters
            llBrand.linearLayoutBrandFilters.forEach {
                // Only FilterCheckbox children count here. filterName is the value sent, and the
                // visible text is the label.
                if (it is FilterCheckbox) {
                    if (it.isChecked) {
                        selectedOptions.add(FilterSearchResults.Brand(it.filterName))
                        filterViews.add(it.text.toSafeString())
                    }
                }
            }

            // Add the selected nutritional filters
            llNutrition.linearLayoutNutritionFilters.forEach {
                if (it is FilterCheckbox) {
                    if (it.isChecked) {
                        selectedOptions.add(FilterSearchResults.Nutrition(it.filterName))
                        filterViews.add(it.text.toSafeString())
                    }
                }
            }

            // Add the selected category filters
            llCategories.linearLayoutCategoriesFilters.forEach {
                if (it is FilterCheckbox) {
                    if (it.isChecked) {
                        selectedOptions.add(FilterSearchResults.Category(it.filterName))
                        filterViews.add(it.text.toSafeString())
                    }
                }
            }

            // Add the selected sustainability filters
            llSustainability.linearLayoutSustainabilityFilters.forEach {
                if (it is FilterCheckbox) {
                    if (it.isChecked) {
                        selectedOptions.add(FilterSearchResults.Sustainability(it.filterName))
                        filterViews.add(it.text.toSafeString())
                    }
                }
            }

            llShippingType.apply {
                this.linearLayoutPickupAndShippingFilters.forEach {
                    if (it.id == R.id.availableForPickup && availableForPickup.checkBox.isChecked) {
                        // The shipping value is the checkbox tag made a string, and the label is
                        // the row title.
                        selectedOptions.add(FilterSearchResults.Shipping(availableForPickup.checkBox.tag.toSafeString()))
                        filterViews.add(
                            availableForPickup.title.text.toSafeString()
                        )
                    }
                    if (it.id == R.id.availableForShip2me && availableForShip2me.checkBox.isChecked) {
                        selectedOptions.add(FilterSearchResults.Shipping(availableForShip2me.checkBox.tag.toSafeString()))
                        filterViews.add(availableForShip2me.title.text.toSafeString())
                    }
                }
            }
        }


        // The sortKey from the nav args goes through unchanged. The intent is sent even when
        // selectedOptions is empty, for example when nothing is checked or _binding is null.
        viewModel.processIntent(
            ShopSalesProductViewModel.SpecialProductsResultsIntent.ApplyFilter(
                args.sortKey,
                selectedOptions
            )
        )

        if (filterViews.isNotEmpty()) {
            // The flag is only ever set to true here, so applying with nothing checked leaves an
            // earlier true in place.
            fragment.viewModel.hasAppliedFilters = true
        }
        // The labels are assigned even when empty, replacing the previous value.
        fragment.viewModel.appliedFilterLabels = filterViews

        // The result is posted before navigateUp, so the screen below can react when it resumes.
        fragment.setFragmentResult("ALL_SALES_FILTER_APPLIED", bundleOf("FILTER_APPLIED" to true))
        fragment.findNavController().navigateUp()
    }
}
