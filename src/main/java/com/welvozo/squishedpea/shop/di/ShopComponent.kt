package com.welvozo.squishedpea.shop.di

import com.welvozo.squishedpea.shop.view.AllSalesSortFilterConfigurationFragment
import com.welvozo.squishedpea.shop.view.PastPurchasesFragment
import com.welvozo.squishedpea.shop.view.ShopFragment
import com.welvozo.squishedpea.shop.view.ShopSalesProductFragment
import com.welvozo.squishedpea.shop.view.ShoppingListFragment
import com.welvozo.squishedpea.shop.view.SortFilterConfigurationFragment
import dagger.Subcomponent
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@ExperimentalCoroutinesApi
@Subcomponent
interface ShopComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): ShopComponent
    }

    fun inject(fragment: ShopFragment)

    fun inject(fragment: ShopSalesProductFragment)

    fun inject(fragment: AllSalesSortFilterConfigurationFragment)

    fun inject(fragment: ShoppingListFragment)

    fun inject(fragment: PastPurchasesFragment)

    fun inject(fragment: SortFilterConfigurationFragment)
}
