/*
 * Supplies RewardsFragment's viewModelFactory as a callable; both branches of the when return that
 * same factory, so index never changes the result.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class RewardsViewModelFactoryGetter(val fragment: RewardsFragment, val index: Int) :
    () -> DaggerViewModelFactory {

    override operator fun invoke(): DaggerViewModelFactory {
        return when (index) {
            0 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}
