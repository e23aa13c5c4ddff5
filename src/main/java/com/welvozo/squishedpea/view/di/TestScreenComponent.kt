package com.welvozo.squishedpea.view.di

import com.welvozo.squishedpea.view.TestScreenFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface TestScreenComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): TestScreenComponent
    }

    fun inject(fragment: TestScreenFragment)
}
