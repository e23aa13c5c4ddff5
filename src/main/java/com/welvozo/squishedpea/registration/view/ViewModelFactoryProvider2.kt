/*
 * Supplies the fragment's Dagger view model factory on demand as a no-argument function; every
 * type value returns the same viewModelFactory.
 */
package com.welvozo.squishedpea.registration.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class ViewModelFactoryProvider2(
    val fragment: CreateAccountSuccessFragment,
    val type: Int
) : Function0<DaggerViewModelFactory> {
    override fun invoke(): DaggerViewModelFactory {
        return when (type) {
            0 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}
