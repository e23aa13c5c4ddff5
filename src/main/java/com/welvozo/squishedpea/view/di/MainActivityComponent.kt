package com.welvozo.squishedpea.view.di

import com.welvozo.squishedpea.view.AppInitFragment
import com.welvozo.squishedpea.view.MainActivity
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface MainActivityComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): MainActivityComponent
    }

    fun inject(activity: MainActivity)

    fun inject(fragment: AppInitFragment)
}
