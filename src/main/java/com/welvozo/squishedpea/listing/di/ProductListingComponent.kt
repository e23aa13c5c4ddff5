package com.welvozo.squishedpea.listing.di

import com.welvozo.squishedpea.listing.view.BmsmBottomSheetDialogFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface ProductListingComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): ProductListingComponent
    }

    fun inject(fragment: BmsmBottomSheetDialogFragment)
}
