package com.welvozo.squishedpea.checkout.di

import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.checkout.view.CheckoutSummaryFragment
import com.welvozo.squishedpea.checkout.view.FlyBuyCheckoutFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface CheckoutComponent {
    fun inject(fragment: CheckoutSummaryFragment)

    fun inject(fragment: CheckoutConfirmationFragment)

    fun inject(fragment: FlyBuyCheckoutFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): CheckoutComponent
    }
}
