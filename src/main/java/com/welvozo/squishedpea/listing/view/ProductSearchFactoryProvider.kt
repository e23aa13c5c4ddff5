/*
 * A Function0 that returns the fragment's viewModelFactory when switch is 0. Any other value
 * instead sets IS_SHOPPING_LIST to false on the previous screen, pops the back stack and returns
 * Unit.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult

class ProductSearchFactoryProvider(private val fragment: ProductSearchFragment, switch: Int) :
    Function0<Any> {

    private val to = switch

    override fun invoke(): Any = if (to == 0) {
        fragment.viewModelFactory
    } else {
        fragment.setPreviousResult("IS_SHOPPING_LIST", false)
        fragment.popBackStackToDefault()
        Unit
    }
}
