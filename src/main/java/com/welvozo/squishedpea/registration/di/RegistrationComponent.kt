package com.welvozo.squishedpea.registration.di

import com.welvozo.squishedpea.registration.view.CreateAccountFailureFragment
import com.welvozo.squishedpea.registration.view.CreateAccountFragment
import com.welvozo.squishedpea.registration.view.CreateAccountSuccessFragment
import com.welvozo.squishedpea.registration.view.CreateLoyaltyCardFragment
import com.welvozo.squishedpea.registration.view.LinkLoyaltyCardFragment
import com.welvozo.squishedpea.registration.view.ScanLoyaltyCardFragment
import com.welvozo.squishedpea.registration.view.VerifyEmailFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface RegistrationComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): RegistrationComponent
    }

    fun inject(view: CreateAccountFragment)
    fun inject(view: CreateAccountSuccessFragment)
    fun inject(view: CreateLoyaltyCardFragment)
    fun inject(view: LinkLoyaltyCardFragment)
    fun inject(view: ScanLoyaltyCardFragment)
    fun inject(view: VerifyEmailFragment)
    fun inject(view: CreateAccountFailureFragment)
}
