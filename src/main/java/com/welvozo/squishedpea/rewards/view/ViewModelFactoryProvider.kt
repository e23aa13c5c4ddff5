package com.welvozo.squishedpea.rewards.view

import androidx.lifecycle.ViewModelProvider

/** Dagger factory provider that pulls the correct instance from [MyRewardsFragment]. */
class ViewModelFactoryProvider(
    private val fragment: MyRewardsFragment,
    private val kind: Int
) : () -> ViewModelProvider.Factory {

    /**
     * Kinds 0 (the rewards view model) and 1 (the special offers') return the fragment's own
     * factory, as does any other value.
     */
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 -> fragment.viewModelFactory
        1 -> fragment.viewModelFactory
        else -> fragment.viewModelFactory
    }
}
