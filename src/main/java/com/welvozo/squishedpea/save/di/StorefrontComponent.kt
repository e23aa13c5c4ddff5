package com.welvozo.squishedpea.save.di

import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.save.view.WeeklyAdSearchFragment
import com.welvozo.squishedpea.save.view.WeeklyAdsFilterFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface StorefrontComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): StorefrontComponent
    }

    fun inject(fragment: StorefrontFragment)
    fun inject(fragment: WeeklyAdSearchFragment)
    fun inject(fragment: WeeklyAdsFilterFragment)
}
