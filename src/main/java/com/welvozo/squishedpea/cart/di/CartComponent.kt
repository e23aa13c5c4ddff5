package com.welvozo.squishedpea.cart.di

import com.welvozo.squishedpea.cart.view.ApplyPromoCodeFragment
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.cart.view.SubstituteSelectionDialogFragment
import com.welvozo.squishedpea.login.helper.User
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface CartComponent {
    fun inject(fragment: CartFragment)
    fun inject(fragment: SubstituteSelectionDialogFragment)
    fun inject(fragment: ApplyPromoCodeFragment)

    /** The app's one signed-in user, for the screen fields made outside injection. */
    fun user(): User

    @Subcomponent.Factory
    interface Factory {
        fun create(): CartComponent
    }
}
