/*
 * Routes each callback value to one action, chosen by the mode fixed at construction, whether the
 * value comes from a LiveData update or a plain function call. Each branch reads the fragment's
 * storefront view model and navigation controller when the value arrives. The filter and sort
 * buttons share openFilter, which hands the current sortParam to the filter screen; mode 9 writes
 * the chosen sort back and reloads.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.OnFilterBarViewClickListenerHelper
import com.welvozo.squishedpea.customviews.OnSearchBarViewClickListenerHelper
import com.welvozo.squishedpea.save.utils.WeeklyAdNavigation
import com.welvozo.squishedpea.type.SortParam
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.view.MainActivity

/**
 * One class backs several of the storefront screen's callbacks; the mode picks the action:
 * 1 a shopping-list result, 2 a product tapped, 3 a product's coupon tapped, 4 a sponsored banner
 * tapped, 5 the filter bar's buttons, 7 the search bar's buttons, 8 the back button, 9 the sort
 * the filter screen chose.
 */
class StorefrontCallback(private val fragment: StorefrontFragment, private val mode: Int) :
    (Any?) -> Unit, Observer<Any?> {

    /**
     * Forwarding to invoke lets one object serve as an Observer and as a lambda with the same
     * behaviour.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        val viewModel = fragment.storefrontViewModel
        // A mode with no branch here, such as 6, does nothing.
        when (mode) {
            1 -> when (value) {
                is WeeklyAdNavigation.Success -> fragment.weeklyAdAdapter.notifyItemChanged(value.index)
                is WeeklyAdNavigation.Failed -> (fragment.activity as? MainActivity)?.showMessage(value.message.orEmpty())
                else -> {}
            }

            2 -> (value as? GetWeeklyAdItemsQuery.Product)?.let {
                viewModel.setSelectedWeeklyAd(it)
                viewModel.isNavigatingToDetails = true
                fragment.findNavController().navigate(R.id.weeklyAdDetailFragment)
            }

            // A value that is not a product, or a product without a coupon id, is ignored.
            3 -> (value as? GetWeeklyAdItemsQuery.Product)?.itemCouponsId?.let {
                StorefrontCouponClickCallback(fragment).onCouponClick(it)
            }

            4 -> (value as? String)?.let { fragment.citrusViewModel.getElraLixClick(it) }

            // The helper's handlers are replaced, not added to, and both buttons open the same
            // filter screen.
            5 -> (value as? OnFilterBarViewClickListenerHelper)?.apply {
                onFilterClick = { openFilter() }
                onSortClick = { openFilter() }
            }

            7 -> (value as? OnSearchBarViewClickListenerHelper)?.apply {
                onSearchBarClicked = StorefrontActionSupplier(fragment, 9)
                onBackClicked = { fragment.findNavController().navigateUp() }
                onFilterClicked = { openFilter() }
            }

            8 -> {
                viewModel.isSearchActive = false
                fragment.findNavController().navigateUp()
            }

            // A null value leaves the sort unchanged and does not refresh.
            9 -> value?.let {
                // A SortParam is stored by its rawValue and any other value by its toString.
                viewModel.sortParam = (it as? SortParam)?.rawValue ?: it.toString()
                viewModel.isSortSelected = true
                viewModel.refresh()
            }
        }
    }

    /** Opens the weekly ad filter with the sort in force. */
    private fun openFilter() {
        // A null sortParam is still put under "SortParam", as a null string.
        fragment.findNavController().navigate(
            R.id.weeklyAdsFilterFragment,
            Bundle().apply { putString("SortParam", fragment.storefrontViewModel.sortParam) }
        )
    }
}
