package com.welvozo.squishedpea.customviews.di

import com.welvozo.squishedpea.customviews.buttons.AddToCartTileButton
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface AddToCartTileButtonComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): AddToCartTileButtonComponent
    }

    fun inject(button: AddToCartTileButton)
}
