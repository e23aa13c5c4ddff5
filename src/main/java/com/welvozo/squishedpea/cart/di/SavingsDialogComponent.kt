package com.welvozo.squishedpea.cart.di

import com.welvozo.squishedpea.cart.view.SavingsDialogFragment
import dagger.Subcomponent
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface SavingsDialogComponent {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun inject(fragment: SavingsDialogFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): SavingsDialogComponent
    }
}
