package com.welvozo.squishedpea.deli.di

import com.welvozo.squishedpea.deli.DeliActivity
import com.welvozo.squishedpea.deli.order.orderconfirmation.view.DeliOrderConfirmationFragment
import com.welvozo.squishedpea.deli.product.view.DeliProductListFragment
import com.welvozo.squishedpea.deli.product.view.DeliProductDetailsFragment
import com.welvozo.squishedpea.deli.search.view.DeliSearchFragment
import com.welvozo.squishedpea.deli.timeslot.view.DeliTimeSlotSelectorFragment
import com.welvozo.squishedpea.deli.order.currentorder.view.DeliOrderSummaryFragment
import com.welvozo.squishedpea.deli.order.currentorder.view.DeliUpdateOrderFragment
import com.welvozo.squishedpea.deli.storesearch.view.DeliStoreSearchFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface DeliComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): DeliComponent
    }

    fun inject(fragment: DeliTimeSlotSelectorFragment)

    fun inject(fragment: DeliStoreSearchFragment)
    fun inject(fragment: DeliOrderSummaryFragment)

    fun inject(activity: DeliActivity)
    fun inject(fragment: DeliSearchFragment)
    fun inject(fragment: DeliProductListFragment)
    fun inject(fragment: DeliOrderConfirmationFragment)
    fun inject(fragment: DeliUpdateOrderFragment)
    fun inject(fragment: DeliProductDetailsFragment)
}
