package com.welvozo.squishedpea.home.di

import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.orderstatus.view.CurrentOrdersFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface HomeComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): HomeComponent
    }

    fun inject(fragment: HomeFragment)

    fun inject(fragment: CurrentOrdersFragment)
}
