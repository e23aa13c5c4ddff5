/*
 * Switches the storefront between its print view (tab 0) and grid view (any other tab). On each
 * switch it logs analytics, sets view visibility, updates the view model state and finally
 * refreshes the results visibility. The grid branch also collapses the bottom sheet and subscribes
 * the fragment to state changes using a single observer instance.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentStorefrontBinding
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel

class StorefrontTabSelectedListener(
    private val storefrontFragment: StorefrontFragment,
    private val binding: FragmentStorefrontBinding,
) : TabLayout.OnTabSelectedListener {

    /**
     * One observer instance is kept so that repeated grid selections re-register the same
     * observer. LiveData ignores a second add of the same observer with the same owner.
     */
    private val stateObserver = Observer(storefrontFragment::onStateChanged)

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Stores the tab at the layout's selected position. This is null if the fragment's binding
        // is already gone.
        storefrontFragment.savedTab = storefrontFragment._binding?.tabLayout?.let {
            it.getTabAt(it.selectedTabPosition)
        }

        // A null tab has a null position and falls into the grid branch.
        when (tab?.position) {
            0 -> {
                AnalyticsHelper.logClick(page_name = "Savings - Weekly Ad - Print View", page_category = "Weekly Ad Print View", page_type = "Weekly Ad Print View", navigation_type = "weekly ad")
                binding.apply {
                    // The date range is shown in print view only when the address-header feature
                    // flag is off.
                    txtFromToDate.visibility =
                        if (storefrontFragment.remoteConfig.featureWeeklyAdAddressHeader) View.GONE else View.VISIBLE
                    tvWeeklyAdCount.visibility = View.GONE
                    wfSfmlWrapper.visibility = View.VISIBLE
                }
                storefrontFragment.storefrontViewModel.setState(StorefrontViewModel.StorefrontState.Print)
                AnalyticsHelper.logScreenView("Savings - Weekly Ad - Print View", storefrontFragment.getFragmentName())
            }
            else -> {
                AnalyticsHelper.logClick(page_name = "Savings - Weekly Ad - Grid View", page_category = "Weekly Ad Grid View", page_type = "Weekly Ad Grid View", navigation_type = "weekly ad")
                binding.apply {
                    txtFromToDate.visibility = View.GONE
                    tvWeeklyAdCount.visibility = View.VISIBLE
                    rvWeeklyAdItems.visibility = View.VISIBLE
                    wfSfmlWrapper.visibility = View.GONE
                }
                storefrontFragment.storefrontViewModel.setState(StorefrontViewModel.StorefrontState.List)
                storefrontFragment.collapseBottomSheet()
                storefrontFragment.storefrontViewModel.stateLiveData.observe(
                    storefrontFragment.viewLifecycleOwner, stateObserver
                )
               AnalyticsHelper.logScreenView("Savings - Weekly Ad - Grid View", storefrontFragment.getFragmentName())
            }
        }

        // Runs after either branch, so the results visibility always reflects the state that was
        // just set.
        storefrontFragment.updateResultsVisibility()
    }


    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
