/*
 * Handles a tap on one weekly ad product, with the behaviour chosen by mode. Mode 0 opens coupon
 * details for the product's coupon. Any other mode records the product as the selected weekly ad
 * item, collapses the bottom sheet and opens the product list.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class WeeklyAdItemClickListener(
    val fragment: StorefrontFragment,
    val product: GetWeeklyAdItemsQuery.Product,
    val mode: Int
) :
    View.OnClickListener {

    /**
     * Takes its arguments in the opposite order and fixes mode at 0, so listeners built this way
     * open coupon details.
     */
    constructor(product: GetWeeklyAdItemsQuery.Product, fragment: StorefrontFragment) :
        this(fragment, product, 0)

    override fun onClick(v: View?) {
        when(mode) {
            // With a null couponId the tap does nothing.
            0 -> product.couponId?.let { fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(it)) }
            1 -> {
                // The product is stored in the view model before navigating, so it is already set
                // when the product list opens.
                fragment.storefrontViewModel.setSelectedWeeklyAdItem(
                    product
                )
                fragment.collapseBottomSheetOrNothing()
                fragment.navigateWithDirections(
                    StorefrontFragmentDirections.actionStorefrontFragmentToProductListFragment()
                )
            }
            else -> {
                // Runs the same steps as mode 1, so any mode other than 0 opens the product list.
                fragment.storefrontViewModel.setSelectedWeeklyAdItem(
                    product
                )
                fragment.collapseBottomSheetOrNothing()
                fragment.navigateWithDirections(
                    StorefrontFragmentDirections.actionStorefrontFragmentToProductListFragment()
                )
            }
        }

    }
}
