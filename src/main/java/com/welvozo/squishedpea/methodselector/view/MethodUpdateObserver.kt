/*
 * Reacts to each method-update state from the view model; null does nothing. Progress shows
 * loading. Success tracks the method in analytics and leaves the screen. An error shows the given
 * title and message. A dry-run cart change opens a screen listing the cart items that would be
 * removed. Every non-progress state hides loading. The error and dry-run states, and success paths
 * that navigate up, call clearPendingUpdate before leaving.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

internal class MethodUpdateObserver(
    private val fragment: MethodSelectorFragment,
) : (MethodSelectorViewModel.UpdateMethodState?) -> Unit {
    override fun invoke(state: MethodSelectorViewModel.UpdateMethodState?) {
        if (state is MethodSelectorViewModel.UpdateMethodState.MethodUpdateInProgress) {
            MethodSelectorFragment.showLoading(fragment)
            fragment._binding?.prismSearchProgressbar?.visibility = View.VISIBLE
        } else if (state is MethodSelectorViewModel.UpdateMethodState.MethodUpdateSuccess) {
            AnalyticsHelper.trackMethodUpdate(fragment.viewModel.methodData.methodDetails.methodName)
            MethodSelectorFragment.hideLoading(fragment)
            // Only this source can keep the screen open after success; any other source navigates
            // up at once.
            if (fragment.args.source == "NavigationToWeeklyAddPrintView") {
                // If _binding is null, this branch does nothing at all: no navigation and no
                // clearing of the pending update.
                fragment._binding?.let {
                    val position = it.viewPager.currentItem
                    // Page 0 is pickup, page 2 is in-store
                    if (position == 0 || position == 2) {
                        // This path skips clearPendingUpdate and navigateUp; what happens next is
                        // left to NavigationUpdateCallback.
                        fragment.viewModel.withNavigation(NavigationUpdateCallback(fragment))
                    } else {
                        fragment.clearPendingUpdate()
                        fragment.findNavController().navigateUp()
                    }
                }
            } else {
                fragment.clearPendingUpdate()
                fragment.findNavController().navigateUp()
            }
        } else if (state is MethodSelectorViewModel.UpdateMethodState.MethodUpdateError) {
            MethodSelectorFragment.hideLoading(fragment)
            fragment.clearPendingUpdate()
            MethodSelectorFragment.showError(
                fragment,
                state.titleRes,
                state.messageRes
            )
        } else if (state is MethodSelectorViewModel.UpdateMethodState.MethodUpdateDryRunCartChange) {
            MethodSelectorFragment.hideLoading(fragment)
            fragment.clearPendingUpdate()
            // The removed items are stored on the view model and also passed, wrapped by
            // fromItems, as the navigation argument.
            fragment.viewModel.removedCartItems = state.removedItems
            fragment.navigateWithDirections(
                MethodSelectorFragmentDirections.dryRunCartItemChange(
                    DryRunRemovedCartProducts.fromItems(
                        state.removedItems
                    )
                ),
            )
        }
    }
}
