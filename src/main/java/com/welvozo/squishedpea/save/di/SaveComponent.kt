package com.welvozo.squishedpea.save.di

import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface SaveComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): SaveComponent
    }
}
