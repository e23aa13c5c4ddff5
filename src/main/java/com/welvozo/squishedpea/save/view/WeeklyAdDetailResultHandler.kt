/*
 * Handles two weekly-ad detail callbacks chosen by kind. Kind 0 takes a key string and a result
 * Bundle and sets the fragment's isReady flag. Any other kind opens the product detail deep link
 * for a ProductData.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri

/**
 * Multiplexed Function2 callbacks used by [WeeklyAdDetailFragment]; [kind] selects the callback.
 */
internal class WeeklyAdDetailResultHandler(
    private val fragment: WeeklyAdDetailFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                p1 as String
                p2 as Bundle
                // When the bundle lacks "isFromCDPorPDP", isReady becomes true.
                fragment.isReady = p2.getBoolean("isFromCDPorPDP", true)            }
            else -> {
                // Only productId is used to build the URI. The Int argument is cast but plays no
                // part in navigation.
                p1 as ProductData
                p2 as Int
                fragment.navigateToUri(
                    DeeplinkConstant.productDetailUri(
                        prodIdArg = p1.productId,
                        isPastPurchaseProduct = false,
                        isFromBottomSheet = false,
                    )
                )            }
        }
    }
}
