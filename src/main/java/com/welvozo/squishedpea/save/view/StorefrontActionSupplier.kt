/*
 * Maps a fixed integer mode to one action, given as a no-argument function that returns Any. Modes
 * 0 to 5 return the fragment's viewModelFactory. Every other mode changes flags and queries on
 * storefrontViewModel and weeklyAdSearchViewModel, then leaves the storefront, and returns Unit.
 * The flags and queries are written before each navigation call, so the view models already hold
 * the new state when the move starts.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class StorefrontActionSupplier(val fragment: StorefrontFragment, val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            // Every mode from 0 to 5 yields the same factory object; the mode number does not
            // change the result.
            0, 1, 2, 3, 4, 5 -> return fragment.viewModelFactory

            7 -> {
                // The search flag is cleared before the pop, so the view model no longer marks
                // search as active once the storefront is left.
                fragment.storefrontViewModel.isSearchActive = false
                fragment.popBackStackToDefault()
                return Unit
            }
            // Open all categories, sorted
            8 -> {
                // Categories are requested first; the current sortParam then goes to the
                // categories screen in the bundle under the key "SortParam".
                fragment.storefrontViewModel.getAllCategories()
                val nextDirection = R.id.action_global_allCategoriesFragment
                val bundle = 
                    Bundle().apply {
                        putString("SortParam", fragment.storefrontViewModel.sortParam)
                    }
                fragment.navigateIfCurrentDestination(nextDirection, bundle)
                return Unit
            }
            // Open weekly ad search with the current query
            9 -> {
                fragment.storefrontViewModel.isWeeklyAdSearchActive = true
                fragment.weeklyAdSearchViewModel.searchQuery.let { query ->
                    fragment.weeklyAdSearchViewModel.lastSearchQuery = fragment.searchHint
                    // The query captured by let is written back unchanged, so the weekly ad screen
                    // opens with the same search text.
                    fragment.weeklyAdSearchViewModel.searchQuery = query
                    fragment.navigateWithDirections(
                        StorefrontFragmentDirections.actionStorefrontFragmentToWeeklyAdFragment()
                    )
                }
                return Unit
            }
            // Open all categories, sorted, with weekly ad search disabled
            10 -> {
                // Runs the same category navigation as mode 8, but first marks weekly ad search as
                // active and sets searchEnabled to false.
                fragment.storefrontViewModel.isWeeklyAdSearchActive = true
                fragment.weeklyAdSearchViewModel.searchEnabled = false
                fragment.storefrontViewModel.getAllCategories()
                val nextDirection = R.id.action_global_allCategoriesFragment
                val bundle = 
                    Bundle().apply {
                        putString("SortParam", fragment.storefrontViewModel.sortParam)
                    }
                fragment.navigateIfCurrentDestination(nextDirection, bundle)
                return Unit
            }
            // Go to WeeklyAdFragment
            else -> {
                // Covers mode 6 and every mode outside 0 to 10, so a negative mode also ends up
                // here.
                fragment.storefrontViewModel.isWeeklyAdSearchActive = true
                fragment.storefrontViewModel.selectedItems.clear()
                fragment.storefrontViewModel.isSearchActive = false
                fragment.weeklyAdSearchViewModel.lastSearchQuery = fragment.searchHint
                // Unlike mode 9, the query is emptied and the selected items are cleared, so the
                // weekly ad screen opens with no search or selection.
                fragment.weeklyAdSearchViewModel.searchQuery = ""
                fragment.navigateWithDirections(
                    StorefrontFragmentDirections.actionStorefrontFragmentToWeeklyAdFragment()
                )
                return Unit
            }
        }
    }
}
