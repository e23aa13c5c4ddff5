package com.welvozo.squishedpea.flybuy.di

import com.welvozo.squishedpea.flybuy.view.FlyBuyDialogFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface FlyBuyComponent {
    fun inject(fragment: FlyBuyDialogFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): FlyBuyComponent
    }
}
