package com.welvozo.squishedpea.methodselector.di

import com.welvozo.squishedpea.methodselector.view.DeliveryAddressFragment
import com.welvozo.squishedpea.methodselector.view.DeliveryFragment
import com.welvozo.squishedpea.methodselector.view.InStoreFragment
import com.welvozo.squishedpea.methodselector.view.MethodSelectorFragment
import com.welvozo.squishedpea.methodselector.view.PickupFragment
import com.welvozo.squishedpea.methodselector.view.DryRunCartItemChangeFragment
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.methodselector.view.MethodSelectorScreenFragment
import com.welvozo.squishedpea.methodselector.view.PickupAddContactFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@ExperimentalCoroutinesApi
@Subcomponent
interface MethodSelectorComponent {
    fun inject(fragment: MethodSelectorScreenFragment)

    fun inject(fragment: MethodSelectorBottomSheet)

    fun inject(fragment: DeliveryAddressFragment)

    fun inject(fragment: PickupAddContactFragment)

    fun inject(fragment: DryRunCartItemChangeFragment)

    fun inject(fragment: MethodSelectorFragment)

    fun inject(fragment: PickupFragment)

    fun inject(fragment: DeliveryFragment)

    fun inject(fragment: InStoreFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): MethodSelectorComponent
    }
}
