package com.welvozo.squishedpea.rewards.di

import com.welvozo.squishedpea.rewards.view.ItemNotEligibleBottomSheetDialogFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface RewardsComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): RewardsComponent
    }

    fun inject(fragment: ItemNotEligibleBottomSheetDialogFragment)
}
