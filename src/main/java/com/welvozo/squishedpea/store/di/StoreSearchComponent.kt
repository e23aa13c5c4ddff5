package com.welvozo.squishedpea.store.di

import com.welvozo.squishedpea.store.view.DeliveryStoreSearchFragment
import com.welvozo.squishedpea.store.view.StoreSearchFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface StoreSearchComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): StoreSearchComponent
    }

    fun inject(fragment: StoreSearchFragment)
    fun inject(fragment: DeliveryStoreSearchFragment)
}
