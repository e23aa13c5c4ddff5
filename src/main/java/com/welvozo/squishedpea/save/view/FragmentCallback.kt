/*
 * Gives SaveFragment zero-argument callbacks chosen by branch. Branches 0 to 2 return the
 * fragment's view model factory, branch 4 opens the coupons screen and logs it, and branches 3, 5,
 * 6 and any other value refresh the content. Only the factory branches return a value, and the
 * rest return Unit.
 */
package com.welvozo.squishedpea.save.view

import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class FragmentCallback(private val fragment: SaveFragment, private val branch: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val viewModelFactory: DaggerViewModelFactory = fragment.viewModelFactory
                return@invoke viewModelFactory
            }
            1 -> {
                val viewModelFactory: DaggerViewModelFactory = fragment.viewModelFactory
                return@invoke viewModelFactory
            }
            2 -> {
                val viewModelFactory: DaggerViewModelFactory = fragment.viewModelFactory
                return@invoke viewModelFactory
            }
            3 -> {
                fragment.refreshContent()
            }
            4 -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_save_fragment_to_coupons_fragment))
                // The logged text is the carousel's coupon count, read after navigating, and a
                // missing binding logs the string "null".
                AnalyticsHelper.commonClickCall(text = fragment._binding?.couponCarousel?.couponCount?.text.toString(), screen_name = "Coupons", other_info = "Savings", event_type = "coupon")
            }
            5 -> {
                fragment.refreshContent()
            }
            6 -> {
                fragment.refreshContent()
            }
            else -> {
                fragment.refreshContent()
            }
        }
        return Unit
    }
}
