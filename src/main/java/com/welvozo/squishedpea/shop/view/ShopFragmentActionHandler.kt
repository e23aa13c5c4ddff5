/*
 * Provides zero-argument callbacks for the shop screen, with the variant deciding what invoke
 * does. Variants 0 and 1 hand back the fragment's viewModelFactory. Variants 2 and 3 open a
 * MethodSelectorBottomSheet whose selection is handled by ShopFragmentUiHandler variant 1. Variant
 * 4 opens product search and logs the click, and any other variant opens the product scanner.
 * ShopFragmentUiHandler variant 2 installs variants 4 and 5 as the search bar's search and scanner
 * listeners.
 */
package com.welvozo.squishedpea.shop.view

import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class ShopFragmentActionHandler<T>(
    private val fragment: ShopFragment,
    private val variant: Int,
) : Function0<T> {

    // Variants 0 and 1 supply the view model factory; all other variants perform an action and yield Unit.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        when (this.variant) {
            0 -> {
                ShopFragment.DEFAULT_ZERO
                return fragment.viewModelFactory as T
            }
            1 -> {
                ShopFragment.DEFAULT_ZERO
                return fragment.viewModelFactory as T
            }
            2 -> {
                ShopFragment.DEFAULT_ZERO
                val methodSelectorBottomSheet = MethodSelectorBottomSheet(true)
                methodSelectorBottomSheet.show(fragment.parentFragmentManager, fragment.fragmentName)
                // The selection listener is set on the same sheet instance after show(), and a
                // chosen ServiceType later reaches ShopFragmentUiHandler variant 1.
                methodSelectorBottomSheet.onSelectionListener = ShopFragmentUiHandler(fragment, 1)
            }
            3 -> {
                ShopFragment.DEFAULT_ZERO
                val methodSelectorBottomSheet = MethodSelectorBottomSheet(true)
                methodSelectorBottomSheet.show(fragment.parentFragmentManager, fragment.fragmentName)
                methodSelectorBottomSheet.onSelectionListener = ShopFragmentUiHandler(fragment, 1)
            }
            4 -> {
                ShopFragment.DEFAULT_ZERO
                // Both search arguments are empty strings, and the analytics click is logged after
                // the navigation call.
                fragment.navigateWithDirections(ShopFragmentDirections.ActionToProductSearchFragment("", ""))
                AnalyticsHelper.logClick(
                    entityProvider = "search intent",
                    entityName = "Search Products",
                    entityValue = "Search Products",
                    entityId = null,
                    entityPage = "Shop",
                    section = "search"
                )
            }
            else -> {
                ShopFragment.DEFAULT_ZERO
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_to_product_scanner))
            }
        }
        // The cast to T is unchecked under erasure, so action variants return Unit; a caller
        // expecting another type from them fails where the value is used, not here.
        return Unit as T
    }
}
