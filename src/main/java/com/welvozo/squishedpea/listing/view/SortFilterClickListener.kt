/*
 * Handles the two buttons that leave the sort and filter screen: mode 0 closes it without applying
 * anything, and any other mode applies the current choices. Applying reads the sort radio group
 * and every filter control from the fragment's binding and builds two results: a set of
 * FilterSearchResults for the search, and a list of display labels for analytics. It sends the
 * query, the filter set and the sort to the fragment's view model as an ApplySortFilter intent. It
 * then records the labels and sort name on the view model, logs the click and pops back.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import android.widget.CheckBox
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsIntent
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.toPlainString

class SortFilterClickListener(
    private val fragment: SortFilterConfigurationFragment, private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Close pops to the default destination first and logs afterward; it touches no
                // view model state, so pending choices are not applied.
                fragment.popBackStackToDefault()
                AnalyticsHelper.logClick(
                    controlName = "product result filter", controlText = "Close", pageName = "Close",
                )
            }

            else -> {
                // Null when the fragment's binding is already gone, and that null is passed on to
                // sortResultForViewId below.
                val checkedId = fragment._binding?.run {
                    layoutSortBy.rgSortBy.checkedRadioButtonId
                }

                val viewModel = fragment.viewModel
                val screenArgs = fragment.args

                /* set filter search results for applying filter */
                var selectedFilterType = mutableSetOf<FilterSearchResults>()

                /* set filter checked status for analytics */
                val filterSelectedInfoForAnalytics = fragment.pendingFilters

                // filterSelectedInfoForAnalytics is the fragment's own pendingFilters object, not
                // a copy, so labels added here change the fragment's collection. That same object
                // is later stored as appliedFilters. If the binding is null, this block is skipped
                // and the filter set stays empty.
                fragment._binding?.run {
                    /* Items Section */
                    if (productFilterChips.chipNew.isChecked) {
                        // Each chip maps to a fixed FilterSearchResults value and adds its visible
                        // text as the label; for example, with only New and Specials checked, the
                        // set holds New and Specials and the labels are added in that order.
                        selectedFilterType.add(FilterSearchResults.New)
                        filterSelectedInfoForAnalytics.add(productFilterChips.chipNew.text.toPlainString())
                    }
                    if (productFilterChips.chipPastPurchases.isChecked) {
                        selectedFilterType.add(FilterSearchResults.PastPurchases)
                        filterSelectedInfoForAnalytics.add(productFilterChips.chipPastPurchases.text.toPlainString())
                    }

                    if (productFilterChips.chipSpecials.isChecked) {
                        selectedFilterType.add(FilterSearchResults.Specials)
                        filterSelectedInfoForAnalytics.add(productFilterChips.chipSpecials.text.toPlainString())
                    }

                    if (productFilterChips.chipStoreBrand.isChecked) {
                        selectedFilterType.add(FilterSearchResults.StoreBrand)
                        filterSelectedInfoForAnalytics.add(productFilterChips.chipStoreBrand.text.toPlainString())
                    }

                    if (productFilterChips.chipSnapEligible.isChecked) {
                        selectedFilterType.add(FilterSearchResults.SnapEligible)
                        filterSelectedInfoForAnalytics.add(productFilterChips.chipSnapEligible.text.toPlainString())
                    }

                    /* Guiding Stars Section */
                    if (guidingStarsNutrition.checkBox.isChecked) {
                        // Guiding stars is sent as a Nutrition filter with a fixed key, while its
                        // analytics label is the row's title text.
                        selectedFilterType.add(FilterSearchResults.Nutrition("GUIDING_STARS"))
                        filterSelectedInfoForAnalytics.add(guidingStarsNutrition.title.text.toPlainString())
                    }

                    /* Sustainability Section */
                    if (sustainableProducts.checkBox.isChecked) {
                        selectedFilterType.add(FilterSearchResults.SustainableProducts)
                        filterSelectedInfoForAnalytics.add(sustainableProducts.title.text.toPlainString())
                    }

                    /* Brand Section */
                    for (i in 0 until brandFilters.linearLayoutBrandFilters.childCount) {
                        val v = brandFilters.linearLayoutBrandFilters.getChildAt(i)
                        // Only checked FilterCheckbox children count, and filterName supplies the
                        // filter key. A label is added only if the view is also a CheckBox, so a
                        // checked FilterCheckbox that is not one still filters but adds no label.
                        if (v is FilterCheckbox && v.isChecked) {
                            val filterId = v.filterName
                            selectedFilterType.add(FilterSearchResults.Brand(filterId))
                            if (v is CheckBox) {
                                filterSelectedInfoForAnalytics.add(v.text.toPlainString())
                            }
                        }
                    }
                    /* Nutrition Section */
                    for (i in 0 until nutritionFilters.linearLayoutNutritionFilters.childCount) {
                        val v = nutritionFilters.linearLayoutNutritionFilters.getChildAt(i)
                        if (v is FilterCheckbox && v.isChecked) {
                            val filterName = v.filterName
                            selectedFilterType.add(FilterSearchResults.Nutrition(filterName))
                            // Unlike the brand, category and sustainability sections, nutrition
                            // uses filterName rather than the displayed text as its analytics
                            // label.
                            filterSelectedInfoForAnalytics.add(v.filterName)
                        }
                    }
                    /* Category Section */
                    for (i in 0 until categoriesFilters.linearLayoutCategoriesFilters.childCount) {
                        val v = categoriesFilters.linearLayoutCategoriesFilters.getChildAt(i)
                        if (v is FilterCheckbox && v.isChecked) {
                            val filterId = v.filterName
                            selectedFilterType.add(FilterSearchResults.Category(filterId))
                            if (v is CheckBox) {
                                filterSelectedInfoForAnalytics.add(v.text.toPlainString())
                            }
                        }
                    }
                    /* Sustainability Filters Section */
                    for (i in 0 until sustainabilityFilters.linearLayoutSustainabilityFilters.childCount) {
                        val v = sustainabilityFilters.linearLayoutSustainabilityFilters.getChildAt(i)
                        if (v is FilterCheckbox && v.isChecked) {
                            val filterId = v.filterName
                            selectedFilterType.add(FilterSearchResults.Sustainability(filterId))
                            if (v is CheckBox) {
                                filterSelectedInfoForAnalytics.add(v.text.toPlainString())
                            }
                        }
                    }
                    /* Shipping Section */
                    for (i in 0 until pickupAndShippingFilter.linearLayoutPickupAndShippingFilters.childCount) {
                        val v = pickupAndShippingFilter.linearLayoutPickupAndShippingFilters.getChildAt(i)
                        // A shipping filter takes its key from the checkbox tag, converted with
                        // toPlainString, and its label from the row title. It is added only when a
                        // child with that id exists in the container and its checkbox is checked.
                        if (v.id == R.id.availableForPickup && pickupAndShippingFilter.availableForPickup.checkBox.isChecked) {
                            val filterId = pickupAndShippingFilter.availableForPickup.checkBox.tag.toPlainString()
                            selectedFilterType.add(FilterSearchResults.Shipping(filterId))
                            filterSelectedInfoForAnalytics.add(pickupAndShippingFilter.availableForPickup.title.text.toPlainString())
                        }
                        if (v.id == R.id.availableForShip2me && pickupAndShippingFilter.availableForShip2me.checkBox.isChecked) {
                            val filterId = pickupAndShippingFilter.availableForShip2me.checkBox.tag.toPlainString()
                            selectedFilterType.add(FilterSearchResults.Shipping(filterId))
                            filterSelectedInfoForAnalytics.add(pickupAndShippingFilter.availableForShip2me.title.text.toPlainString())
                        }
                    }
                }

                /* Selected Sort Filter Info */
                val mSortFilter = fragment.sortResultForViewId(checkedId)
                // The intent carries the query from the screen arguments, the collected filter set
                // and the sort looked up from the checked radio id.
                viewModel.handleIntent(
                    ProductResultsIntent.ApplySortFilter(
                        screenArgs.query, selectedFilterType, mSortFilter
                    )
                )

                // This branch only ever sets isFilterApplied to true, so an apply with nothing
                // selected leaves any earlier true value in place.
                if (filterSelectedInfoForAnalytics.isNotEmpty()) {
                    fragment.viewModel.isFilterApplied = true
                }
                fragment.viewModel.appliedFilters = filterSelectedInfoForAnalytics

                // The sort is looked up a second time from the same checked id, this time only for
                // its name.
                fragment.viewModel.appliedSortName =
                    fragment.sortResultForViewId(checkedId).name


                AnalyticsHelper.logClick(
                    controlName = "Filter product result filter", controlText = "Apply", pageName = "click apply",
                )

                // Apply uses a plain popBackStack, unlike the close path's popBackStackToDefault,
                // and runs only after the view model has received the intent and the applied
                // state.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
