/*
 * Gives the coupon search fragment zero-argument callbacks picked by branch: branches 0 and 1
 * return its view model factory, and any other branch pops the back stack to its default and
 * returns Unit.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class CouponSearchClickListener(private val fragment: CouponSearchFragment, private val branch: Int) : Function0<Any?> {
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
            else -> {
                fragment.popBackStackToDefault()
            }
        }
        return Unit
    }
}
