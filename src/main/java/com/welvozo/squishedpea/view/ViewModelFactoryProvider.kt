/*
 * Wraps an AppInitFragment's injected factory in a no-argument function, such as the factory
 * lambda that viewModels takes; both branches return that same factory.
 */
package com.welvozo.squishedpea.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class ViewModelFactoryProvider(
    private val owner: AppInitFragment,
    private val selector: Int
) : Function0<DaggerViewModelFactory> {
    override operator fun invoke(): DaggerViewModelFactory {
        return when (selector) {
            0 -> owner.viewModelFactory
            else -> owner.viewModelFactory
        }
    }
}
