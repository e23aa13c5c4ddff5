/*
 * Supplies the fragment's Dagger view model factory lazily, as a function invoked on demand.
 */
package com.welvozo.squishedpea.onboarding.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class ViewModelFactoryProvider(private val fragment: OnboardingNotificationPermissionFragment) :
    () -> DaggerViewModelFactory
{

    override fun invoke(): DaggerViewModelFactory =
        fragment.viewModelFactory
}
