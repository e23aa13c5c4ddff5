/*
 * Reacts to the weekly-ad filter screen's buttons. Apply stores the chosen sort and categories in
 * a Bundle on the current back stack entry's saved state, then pops back. Clear resets the sort
 * flag, the view model's category list and the adapter's selection, then redraws and recounts.
 * Close only pops back.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * Click listeners of [WeeklyAdsFilterFragment]; [kind] selects apply (0), clear (1) or close.
 */
internal class WeeklyAdsFilterClickListener(
    private val fragment: WeeklyAdsFilterFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.viewModel.isSortSelected = true
                // The checked radio id maps to a sort name. Any other id, including the case where
                // the binding or nothing is checked, falls back to "PageOrder".
                when (fragment._binding?.layoutSortBy?.rbgSortCategory?.checkedRadioButtonId) {
                    R.id.rbPageOrder -> fragment.viewModel.sortParam = "PageOrder"
                    R.id.rbAlphabetical -> fragment.viewModel.sortParam = "Alphabetical"
                    else -> fragment.viewModel.sortParam = "PageOrder"
                }
                // The bundle carries the sort name and the selected category names under fixed
                // keys.
                val savedStateBundle = Bundle().apply {
                    putString("SortParam", fragment.viewModel.sortParam)
                    putStringArrayList("FilterSelectedCategories", fragment.viewModel.getSelectedCategories())
                }
                // The bundle is stored under "SortParam" on currentBackStackEntry before the pop.
                // This does nothing when there is no entry or saved state handle.
                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("SortParam", savedStateBundle)
                fragment.popBackStackToDefault()            }
            1 -> {
                fragment.viewModel.isSortSelected = false
                // Both the view model's selected categories and the adapter's selectedItems are
                // cleared, so the list and the count agree.
                fragment.viewModel.getSelectedCategories().clear()
                fragment.weeklyAdsFilterAdapter.selectedItems.clear()
                // The adapter redraws from its own current items, and notifyDataSetChanged then
                // forces a full rebind.
                fragment.weeklyAdsFilterAdapter.refreshItems(fragment.weeklyAdsFilterAdapter.items)
                fragment.weeklyAdsFilterAdapter.notifyDataSetChanged()
                // The count is recomputed from the category list just cleared.
                fragment.showResultCount(fragment.viewModel.getSelectedCategories())            }
            else -> fragment.popBackStackToDefault()        }
    }
}
