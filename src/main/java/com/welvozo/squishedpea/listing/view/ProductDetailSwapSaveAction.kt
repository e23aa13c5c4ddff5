/*
 * Opens the swap-and-save sheet for a carousel item. The quantity, price and position are stored
 * in the view model's swapSaveItems, and the fragment records which carousel is active: YML for
 * caseIndex 0, sponsored otherwise. Only then is showSwapSaveSheet called with the quantity and
 * position.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.save.data.model.SelectedAdapter
import kotlin.jvm.functions.Function3

// caseIndex: 0 = YML carousel, otherwise sponsored carousel
class ProductDetailSwapSaveAction(
    val fragment: ProductDetailFragment,
    val caseIndex: Int
) : Function3<Int, Double, Int, Unit> {

    override fun invoke(quantity: Int, price: Double, position: Int) {
        when (caseIndex) {
            0 -> {
                // Only quantity, price and position are set here, and the id fields keep their
                // constructor defaults.
                fragment.productDetailViewModel.swapSaveItems.value = SwapSaveItems(
                    quantity = quantity,
                    price = price,
                    position = position
                )
                // The view model value and selectedAdapter are both written before
                // showSwapSaveSheet is called.
                fragment.selectedAdapter = SelectedAdapter.YML
                fragment.showSwapSaveSheet(quantity, position)
            }

            else -> {
                fragment.productDetailViewModel.swapSaveItems.value = SwapSaveItems(
                    quantity = quantity,
                    price = price,
                    position = position
                )
                // Any caseIndex other than 0 marks the sponsored carousel as the selected one.
                fragment.selectedAdapter = SelectedAdapter.SPONSORED
                fragment.showSwapSaveSheet(quantity, position)
            }
        }
    }
}
