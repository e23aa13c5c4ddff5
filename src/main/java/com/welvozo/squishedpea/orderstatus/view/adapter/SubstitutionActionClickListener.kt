/*
 * Sends an approve or decline request for one substitution row to the list adapter's callbacks
 * when its button is clicked.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.View
import com.welvozo.squishedpea.orderstatus.di.model.OrderDetailsSubsOOSProductInfo
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.SubRejectCode
import com.welvozo.squishedpea.utils.nullToDefault

/**
 * Builds the approve or decline payload for one substitution row, with position forwarded
 * unchanged as its position.
 */
class SubstitutionActionClickListener(
    private val adapter: SubstitutionsOutOfStocksListAdapter,
    private val item: OrderDetailsSubsOOSProductInfo.OrderDetailProducts,
    private val position: Int,
    private val dataType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 declines the substitute, any other value approves it
        when (dataType) {
            0 -> {
                // Decline uses reject code R through onDeclineClick. Both product ids pass through
                // nullToDefault when missing, and a null callback makes the click do nothing.
                adapter.onDeclineClick?.invoke(
                    OrderStatusViewModel.SubstituteApproveDeclineData(
                        productId = item.productId.nullToDefault(),
                        substituteProductId = item.substitutedProduct.productId.nullToDefault(),
                        subRejectCode = SubRejectCode.R,
                        position = position
                    )
                )
            }
            else -> {
                // Approval goes through onProductClick with code A. Apart from the code and the
                // callback, this payload is built the same way as the decline one.
                adapter.onProductClick?.invoke(
                    OrderStatusViewModel.SubstituteApproveDeclineData(
                        productId = item.productId.nullToDefault(),
                        substituteProductId = item.substitutedProduct.productId.nullToDefault(),
                        subRejectCode = SubRejectCode.A,
                        position = position
                    )
                )
            }
        }
    }
}
