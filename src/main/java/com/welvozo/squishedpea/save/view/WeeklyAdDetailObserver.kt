package com.welvozo.squishedpea.save.view

import androidx.lifecycle.Observer
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel

/**
 * Observers of [WeeklyAdDetailFragment]; kind 4 redraws the row of a cart update, 5 shows the
 * item the storefront opened, 6 the state of its qualifying products, any other kind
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
            5 -> fragment.showWeeklyAdItem(value as GetWeeklyAdItemsQuery.Product)
            6 -> fragment.showQualifyingProducts(value as WeeklyAdDetailViewModel.ProductResultState)
            else -> fragment.hideQualifyingProductLoading()
        }
    }
}
