/*
 * Returns the fragment's viewModelFactory each time it is invoked. Every branch, including else,
 * reads the same property, so `variant` never changes the result. The property is read at call
 * time rather than captured at construction.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

/**
 * Used by delegates
 * Supplies the [DaggerViewModelFactory] of a [MethodSelectorScreenFragment]
 */
class MethodSelectorFactoryProvider(
    val fragment: MethodSelectorScreenFragment,
    val variant: Int
) : () -> DaggerViewModelFactory {
    override fun invoke(): DaggerViewModelFactory =
        when (variant) {
            0 -> fragment.viewModelFactory
            1 -> fragment.viewModelFactory
            2 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
}
