package com.welvozo.squishedpea.rewards.view

import androidx.lifecycle.ViewModelProvider

/** Dagger factory provider that pulls the correct instance from [MyRewardsFragment]. */
class ViewModelFactoryProvider(
    private val fragment: MyRewardsFragment,
    private val kind: Int
) : () -> ViewModelProvider.Factory {

    /**
     * Kinds 0 and 1 both return the fragment's own factory; any other value uses the one from
     * getRewardsViewModel().
     */
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 -> fragment.viewModelFactory
        1 -> fragment.viewModelFactory
        else -> fragment.getRewardsViewModel().viewModelFactory
    }
}
