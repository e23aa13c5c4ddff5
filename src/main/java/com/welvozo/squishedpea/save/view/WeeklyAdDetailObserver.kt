package com.welvozo.squishedpea.save.view

import androidx.lifecycle.Observer
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData

/**
 * Observers of [WeeklyAdDetailFragment]; kind 4 redraws the row of a cart update, any other kind
 * (the storefront the details belong to was parsed) hides the qualifying-products loading state.
 */
class WeeklyAdDetailObserver(
    private val fragment: WeeklyAdDetailFragment,
    private val kind: Int
) : Observer<Any?>, (Any?) -> Unit {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            4 -> fragment.updateCartItem(value as CartItemUpdateData)
            else -> fragment.hideQualifyingProductLoading()
        }
    }
}
