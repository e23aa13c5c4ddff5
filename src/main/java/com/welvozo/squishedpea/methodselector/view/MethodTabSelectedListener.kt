/*
 * Handles a tab becoming selected on the method selector. It stores the new tab position in the
 * view model, asks the fragment to redraw the tabs and update visibility, then sends a screen-view
 * analytics event naming the chosen method.
 */
package com.welvozo.squishedpea.methodselector.view

import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.methodselector.helper.MethodSelectorAnalyticsHelper

class MethodTabSelectedListener(
    private val fragment: MethodSelectorFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.tabPosition = tab.position
        fragment.refreshTabs()
        fragment.updateVisibility(fragment.storeSelected)

        //Analytics
        val params = MethodSelectorAnalyticsHelper.MethodParams(
            bskId = fragment.viewModel.basketId,
            ordId = fragment.viewModel.checkoutInfo.transactionId(),
            method = when (tab.position) {
                // Positions 0, 1 and 2 give the same label for both method and screenNameSuffix;
                // any other position sends empty strings for both.
                0 -> "Pickup"
                1 -> "Delivery"
                2 -> "In-Store"
                else -> ""
            },
            storeId = fragment.viewModel.selectedLocationLiveData.value?.storeNumber.orEmpty(),
            screenNameSuffix = when (tab.position) {
                0 -> "Pickup"
                1 -> "Delivery"
                2 -> "In-Store"
                else -> ""
            }
        )
        MethodSelectorAnalyticsHelper.trackScreenView(params)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
