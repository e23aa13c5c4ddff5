package com.welvozo.squishedpea.timeslot.di

import com.welvozo.squishedpea.timeslot.view.DeliveryAddressConfirmationFragment
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@ExperimentalCoroutinesApi
@Subcomponent
interface TimeSlotSelectorComponent {
    fun inject(fragment: TimeSlotSelectorFragment)

    fun inject(fragment: DeliveryAddressConfirmationFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): TimeSlotSelectorComponent
    }
}
