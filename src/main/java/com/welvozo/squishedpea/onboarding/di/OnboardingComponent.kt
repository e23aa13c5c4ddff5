/*
 * Declares a Dagger subcomponent that performs member injection into six onboarding fragments. Its
 * nested factory's create() takes no arguments, so every binding it supplies must come from the
 * parent component that exposes the factory.
 */
package com.welvozo.squishedpea.onboarding.di

import com.welvozo.squishedpea.onboarding.view.OnBoardingCreateAccountSuccessLandingFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingFindStoreFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingFlowTestFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingLandingFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingMethodSelectorFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingNotificationPermissionFragment
import dagger.Subcomponent
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Being a RequiresOptIn marker, this carries the experimental-coroutines opt-in requirement to any
 * code that uses the component.
 */
@ExperimentalCoroutinesApi
@Subcomponent
interface OnboardingComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): OnboardingComponent
    }

    fun inject(fragment: OnboardingMethodSelectorFragment)

    fun inject(fragment: OnboardingLandingFragment)

    fun inject(fragment: OnboardingFindStoreFragment)

    fun inject(fragment: OnboardingFlowTestFragment)

    fun inject(fragment: OnboardingNotificationPermissionFragment)

    fun inject(fragment: OnBoardingCreateAccountSuccessLandingFragment)
}
