/*
 * Supplies the view model factory held by an add-to-order dialog when invoked; every index returns
 * the same owner.viewModelFactory.
 */
package com.welvozo.squishedpea.customviews

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class ViewModelFactoryProvider(
    val owner: AddToOrderDialogFragment,
    val index: Int
) : Function0<DaggerViewModelFactory> {
    override fun invoke(): DaggerViewModelFactory {
        when (index) {
            0 -> return owner.viewModelFactory
            else -> return owner.viewModelFactory
        }
    }
}
