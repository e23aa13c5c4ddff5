package com.welvozo.squishedpea.checkout.di

import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.checkout.view.CheckoutPaymentFragment
import com.welvozo.squishedpea.checkout.view.CheckoutSummaryFragment
import com.welvozo.squishedpea.checkout.view.FlyBuyCheckoutFragment
import com.welvozo.squishedpea.checkout.view.GiftCardFragment
import com.welvozo.squishedpea.checkout.view.UnattendedTermsConditionsFragment
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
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

    fun inject(fragment: CheckoutPaymentFragment)

    fun inject(fragment: GiftCardFragment)

    fun inject(fragment: UnattendedTermsConditionsFragment)

    /** The app's one signed-in user and current order, for the screen fields made outside injection. */
    fun user(): User

    fun order(): Order

    @Subcomponent.Factory
    interface Factory {
        fun create(): CheckoutComponent
    }
}
