/*
 * Opens product detail for a tapped weekly-ad item. It records the selection in the view model,
 * then navigates with a default detail URI built from the product id string.
 */
package com.welvozo.squishedpea.save.view

import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant

/**
 * Function2 callback used by [WeeklyAdDetailFragment] to open a selected product.
 */
internal class WeeklyAdProductSelectHandler(
    private val viewModel: WeeklyAdDetailViewModel,
    private val fragment: WeeklyAdDetailFragment,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        p1 as String
        p2 as Int
        // The selection is stored before navigation starts, using the Int position from p2.
        viewModel.selectItem(p2)
        fragment.findNavController()
            .navigate(DeeplinkConstant.productDetailUriDefaults(p1))    }
}
