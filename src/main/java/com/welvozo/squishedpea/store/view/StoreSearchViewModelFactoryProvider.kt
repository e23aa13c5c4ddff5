package com.welvozo.squishedpea.store.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

// Supplies the fragment's view model factory to its view model delegates
class StoreSearchViewModelFactoryProvider(val fragment: StoreSearchFragment, val variant: Int) : () -> DaggerViewModelFactory {
    /**
     * The factory is fetched each time a delegate asks for it.
     */
    override fun invoke(): DaggerViewModelFactory =
        fragment.daggerViewModelFactory
}
