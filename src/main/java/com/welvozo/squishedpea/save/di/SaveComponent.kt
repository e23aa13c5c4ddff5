package com.welvozo.squishedpea.save.di

import com.welvozo.squishedpea.save.view.AllCouponsFragment
import com.welvozo.squishedpea.save.view.ClippedCouponsFragment
import com.welvozo.squishedpea.save.view.CouponDetailsFragment
import com.welvozo.squishedpea.save.view.CouponSearchFragment
import com.welvozo.squishedpea.save.view.CouponSortFilterFragment
import com.welvozo.squishedpea.save.view.SaveFragment
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragment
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

    fun inject(fragment: SaveFragment)
    fun inject(fragment: AllCouponsFragment)
    fun inject(fragment: CouponSearchFragment)
    fun inject(fragment: CouponSortFilterFragment)
    fun inject(fragment: CouponDetailsFragment)
    fun inject(fragment: WeeklyAdDetailFragment)
    fun inject(fragment: ClippedCouponsFragment)
}
