/*
 * Returns the fragment's viewModelFactory on every call. Both branches read the same property, so
 * `variant` never changes the result, and the value is read at invocation time.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

/**
 *  Used by delegates
 *  Supplies the [DaggerViewModelFactory] of a [PickupAddContactFragment]
 */
class PickupAddContactFactoryProvider(
    val fragment: PickupAddContactFragment,
    val variant: Int
) : () -> DaggerViewModelFactory {
    override fun invoke(): DaggerViewModelFactory =
        when (variant) {
            0 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
}
