/*
 * Handles the three buttons of the past-purchases sort and filter sheet, chosen by the action
 * number: 0 closes, 1 clears and any other value applies. Close and Apply log an analytics click
 * and then leave the screen. Clear resets every sort and filter control on the fragment's binding
 * and stays put. Apply reads those same controls into a set of FilterSearchResults tags plus
 * display names, refills the fragment's shared filterCheckboxes collection and sends one
 * ApplySortFilter intent to the fragment's view model. It then posts a fragment result and pops
 * the back stack. All view access goes through the nullable _binding, so with no binding Apply
 * sends no filters and the AISLE_A_TO_Z sort.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.view.FilterCheckbox
import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.listing.view.SortSearchResults
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesIntent
import com.welvozo.squishedpea.type.PurchasePeriod
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.textOf

/**
 * Click listener for sort/filter configuration dialog actions (Close, Clear, Apply).
 */
class SortFilterConfigurationClickListener(
    val fragment: SortFilterConfigurationFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Close
            0 -> {
                AnalyticsHelper.logClick(
                    eventName = "click filter close",
                    linkName = "filter close",
                    pageName = "Filter Past Purchases"
                )
                // popBackStackToDefault is an imported extension. Unlike Apply, this path sets no
                // fragment result, so no FILTER_APPLIED flag is delivered.
                fragment.popBackStackToDefault()
            }
            // Clear
            1 -> {
                // Nothing to clear while the default sort is selected and no filter is checked
                val isClearEnabled = fragment._binding?.run {
                    // When no radio button is checked, checkedRadioButtonId is -1, which matches
                    // no button id. This is then false and Clear stays enabled.
                    val isDefaultSort =
                        sortBy.sortByRadioGroup.checkedRadioButtonId == sortBy.defaultSortRadioButton.id
                    // Covers all four static chips, including chipSnapEligible, which the reset
                    // below clears last among the chips.
                    val isAnyChipChecked = filterChips.chipSpecials.isChecked ||
                        filterChips.chipNew.isChecked ||
                        filterChips.chipStoreBrand.isChecked ||
                        filterChips.chipSnapEligible.isChecked
                    val isGuidingStarsChecked = guidingStars.guidingStarsCheckbox.isChecked
                    val isSustainableChecked = sustainableProducts.sustainableProductsCheckbox.isChecked
                    // These two boxes are read directly here, whereas the reset and Apply paths
                    // only touch them when their row is a child of
                    // linearLayoutPickupAndShippingFilters.
                    val isAnyAvailabilityChecked =
                        availableForShipping.availabilityForPickup.pickupCheckbox.isChecked ||
                            availableForShipping.availabilityForShip.ship2meCheckbox.isChecked
                    // Only children that are CheckBox instances count; the safe cast skips any
                    // other child view, and an empty group yields false.
                    val isAnyBrandChecked = brandFilters.linearLayoutBrandFilters.run {
                        (0 until this.childCount).any { (this.getChildAt(it) as? CheckBox)?.isChecked == true }
                    }
                    val isAnyNutritionChecked = nutritionFilters.linearLayoutNutritionFilters.run {
                        (0 until this.childCount).any { (this.getChildAt(it) as? CheckBox)?.isChecked == true }
                    }
                    val isAnySustainabilityChecked = attributesFilters.linearLayoutSustainabilityFilters.run {
                        (0 until this.childCount).any { (this.getChildAt(it) as? CheckBox)?.isChecked == true }
                    }
                    val isAnyCategoryChecked = categoriesFilters.linearLayoutCategoriesFilters.run {
                        (0 until this.childCount).any { (this.getChildAt(it) as? CheckBox)?.isChecked == true }
                    }
                    // Example: default sort, no chips and one brand box checked makes
                    // isAnyBrandChecked true, so the negated conjunction is true and Clear
                    // proceeds. With no binding, the elvis default also yields true, but the reset
                    // block below then does nothing.
                    !(isDefaultSort && !isAnyChipChecked && !isGuidingStarsChecked && !isSustainableChecked &&
                        !isAnyAvailabilityChecked && !isAnyBrandChecked && !isAnyNutritionChecked &&
                        !isAnySustainabilityChecked && !isAnyCategoryChecked)
                } ?: true
                // When every control is already at its default, the tap does nothing at all, not
                // even the analytics log.
                if (isClearEnabled) {
                    AnalyticsHelper.logClick(
                        eventName = "click clear",
                        linkName = "Clear",
                        pageName = "Filter Past Purchases"
                    )
                    fragment._binding?.run {
                        // Checking the default button through the group unchecks whichever sort
                        // button was selected before.
                        sortBy.sortByRadioGroup.check(sortBy.defaultSortRadioButton.id)
                        filterChips.chipSpecials.isChecked = false
                        filterChips.chipNew.isChecked = false
                        filterChips.chipStoreBrand.isChecked = false
                        guidingStars.guidingStarsCheckbox.isChecked = false
                        sustainableProducts.sustainableProductsCheckbox.isChecked = false
                        filterChips.chipSnapEligible.isChecked = false
                        // getString receives the numeric id directly. With no attached context the
                        // safe call gives null, and the label text is set to null.
                        tvClearFilter.text =
                            fragment.context?.getString(2132019213)
                        // The dynamic groups are reset by walking their children, and non-CheckBox
                        // children are left as they are.
                        brandFilters.linearLayoutBrandFilters.run {
                            for (i in 0 until this.childCount) {
                                (this.getChildAt(i) as? CheckBox)?.isChecked = false
                            }
                        }
                        nutritionFilters.linearLayoutNutritionFilters.run {
                            for (i in 0 until this.childCount) {
                                (this.getChildAt(i) as? CheckBox)?.isChecked = false
                            }
                        }
                        attributesFilters.linearLayoutSustainabilityFilters.run {
                            for (i in 0 until this.childCount) {
                                (this.getChildAt(i) as? CheckBox)?.isChecked = false
                            }
                        }
                        categoriesFilters.linearLayoutCategoriesFilters.run {
                            for (i in 0 until this.childCount) {
                                (this.getChildAt(i) as? CheckBox)?.isChecked = false
                            }
                        }
                        // Each box is cleared only if a child with its row id is present in the
                        // layout. A box whose row is not a child of that layout keeps its checked
                        // state even after Clear.
                        availableForShipping.run {
                            for (i in 0 until this.linearLayoutPickupAndShippingFilters.childCount) {
                                val item = this.linearLayoutPickupAndShippingFilters.getChildAt(i)
                                if (item.id == com.welvozo.squishedpea.R.id.item_available_for_pickup) availabilityForPickup.pickupCheckbox.isChecked =
                                    false
                                if (item.id == com.welvozo.squishedpea.R.id.item_available_for_shipping) availabilityForShip.ship2meCheckbox.isChecked =
                                    false
                            }
                        }
                    }
                }
            }
            // Apply
            else -> {
                // This is null when there is no binding, and the sort mapping below then falls
                // through to AISLE_A_TO_Z.
                val selectedRadioButtonId = fragment._binding?.sortBy?.sortByRadioGroup?.checkedRadioButtonId
                // chosenSortKey holds the fragment's view model, and it is the receiver of the
                // ApplySortFilter intent sent below.
                val chosenSortKey = fragment.viewModel
                // The period comes from the fragment's navigation arguments and is converted by
                // PurchasePeriod.fromValue. It is then forwarded unchanged in the intent.
                val purchasePeriod =
                    PurchasePeriod.fromValue(fragment.navArgs.value.period)
                // Tags go into a mutable set, so equal tags collapse into one entry, while display
                // names go into the fragment's own collection.
                val selectedFilterTags = mutableSetOf<FilterSearchResults>()
                val selectedFilters = fragment.filterCheckboxes

                // Clearing first means filterCheckboxes holds only this Apply's display names
                // afterwards. That same collection object is passed in the intent.
                selectedFilters.clear()

                fragment._binding?.run {
                    // The chips are read in the order New, Specials, StoreBrand, SnapEligible,
                    // which fixes the order of their display names in selectedFilters.
                    if (filterChips.chipNew.isChecked) {
                        selectedFilterTags.add(FilterSearchResults.New)
                        selectedFilters.add(filterChips.chipNew.text.textOf())
                    }
                    if (filterChips.chipSpecials.isChecked) {
                        selectedFilterTags.add(FilterSearchResults.Specials)
                        selectedFilters.add(filterChips.chipSpecials.text.textOf())
                    }
                    if (filterChips.chipStoreBrand.isChecked) {
                        selectedFilterTags.add(FilterSearchResults.StoreBrand)
                        selectedFilters.add(filterChips.chipStoreBrand.text.textOf())
                    }
                    if (filterChips.chipSnapEligible.isChecked) {
                        selectedFilterTags.add(FilterSearchResults.SnapEligible)
                        selectedFilters.add(filterChips.chipSnapEligible.text.textOf())
                    }
                    if (guidingStars.guidingStarsCheckbox.isChecked) {
                        // The guiding stars box is sent as a Nutrition tag with the fixed name
                        // GUIDING_STARS, while its display name comes from the label text.
                        selectedFilterTags.add(FilterSearchResults.Nutrition("GUIDING_STARS"))
                        selectedFilters.add(guidingStars.guidingStarsLabel.text.textOf())
                    }
                    if (sustainableProducts.sustainableProductsCheckbox.isChecked) {
                        selectedFilterTags.add(FilterSearchResults.SustainableProducts)
                        selectedFilters.add(sustainableProducts.sustainableProductsLabel.text.textOf())
                    }

                    // Brand and nutrition children use filterName both as the tag value and as the
                    // display name. Children that are not FilterCheckbox instances are skipped.
                    brandFilters.linearLayoutBrandFilters.run {
                        for (i in 0 until this.childCount) {
                            (this.getChildAt(i) as? FilterCheckbox)?.let {
                                if (it.isChecked) {
                                    selectedFilterTags.add(FilterSearchResults.Brand(it.filterName))
                                    selectedFilters.add(it.filterName)
                                }
                            }
                        }
                    }
                    nutritionFilters.linearLayoutNutritionFilters.run {
                        for (i in 0 until this.childCount) {
                            (this.getChildAt(i) as? FilterCheckbox)?.let {
                                if (it.isChecked) {
                                    selectedFilterTags.add(FilterSearchResults.Nutrition(it.filterName))
                                    selectedFilters.add(it.filterName)
                                }
                            }
                        }
                    }
                    // Category and sustainability tags use filterName, but their display name is
                    // the checkbox text. That name is added only when the FilterCheckbox is also a
                    // CheckBox.
                    categoriesFilters.linearLayoutCategoriesFilters.run {
                        for (i in 0 until this.childCount) {
                            (this.getChildAt(i) as? FilterCheckbox)?.let {
                                if (it.isChecked) {
                                    selectedFilterTags.add(FilterSearchResults.Category(it.filterName))
                                    if (it is CheckBox) selectedFilters.add(it.text.textOf())
                                }
                            }
                        }
                    }
                    attributesFilters.linearLayoutSustainabilityFilters.run {
                        for (i in 0 until this.childCount) {
                            (this.getChildAt(i) as? FilterCheckbox)?.let {
                                if (it.isChecked) {
                                    selectedFilterTags.add(FilterSearchResults.Sustainability(it.filterName))
                                    if (it is CheckBox) selectedFilters.add(it.text.textOf())
                                }
                            }
                        }
                    }
                    availableForShipping.run {
                        for (i in 0 until this.linearLayoutPickupAndShippingFilters.childCount) {
                            val item = this.linearLayoutPickupAndShippingFilters.getChildAt(i)
                            // The pickup and shipping tag values come from each checkbox's view
                            // tag through textOf, and the display names come from the row labels.
                            // Each is read only when its row is a child of the layout.
                            if (item.id == com.welvozo.squishedpea.R.id.item_available_for_pickup) {
                                if (availabilityForPickup.pickupCheckbox.isChecked) {
                                    selectedFilterTags.add(
                                        FilterSearchResults.Shipping(
                                            availabilityForPickup.pickupCheckbox.tag.textOf()
                                        )
                                    )
                                    selectedFilters.add(availabilityForPickup.pickupLabel.text.textOf())
                                }
                            }

                            if (item.id == com.welvozo.squishedpea.R.id.item_available_for_shipping) {
                                if (availabilityForShip.ship2meCheckbox.isChecked) {
                                    selectedFilterTags.add(
                                        FilterSearchResults.Shipping(
                                            availabilityForShip.ship2meCheckbox.tag.textOf()
                                        )
                                    )
                                    selectedFilters.add(availabilityForShip.ship2meLabel.text.textOf())
                                }
                            }
                        }
                    }
                }

                chosenSortKey.sendIntent(
                    PastPurchasesIntent.ApplySortFilter(
                        purchasePeriod,
                        selectedFilterTags,
                        when (selectedRadioButtonId) {
                            R.id.rb_aisle_a_to_z -> SortSearchResults.AISLE_A_TO_Z
                            R.id.rb_name_a_to_z -> SortSearchResults.NAME_A_TO_Z
                            R.id.rb_recently_purchased -> SortSearchResults.MOST_POPULAR
                            R.id.rb_price_low_to_high -> SortSearchResults.PRICE_ASC
                            else -> SortSearchResults.AISLE_A_TO_Z
                        },
                        selectedFilters
                    ),
                )
                AnalyticsHelper.logClick(
                    eventName = "click apply",
                    linkName = "Apply",
                    pageName = "Filter Past Purchases"
                )
                // The result is set under PAST_PURCHASE_FILTER_APPLIED with FILTER_APPLIED true,
                // and this happens before the back stack is popped.
                fragment.setFragmentResult("PAST_PURCHASE_FILTER_APPLIED", bundleOf(
                    "FILTER_APPLIED" to true
                ))
                fragment.findNavController().popBackStack()
            }
        }
    }
}
