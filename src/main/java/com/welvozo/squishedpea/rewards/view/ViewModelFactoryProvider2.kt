/*
 * Provides the fragment's view model factory as a function object. The type picks invoke1 or
 * invoke2, and both read the fragment's viewModelFactory when invoked, so the value current at
 * that moment is returned.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

// Supplies the fragment's view model factory; every type returns the same factory.
class ViewModelFactoryProvider2(private val fragment: RewardDetailsFragment, private val type: Int) : () -> DaggerViewModelFactory 
{
    private fun invoke1(): DaggerViewModelFactory
    {
            return fragment.viewModelFactory
    }

    private fun invoke2(): DaggerViewModelFactory
    {
            return fragment.viewModelFactory
    }

    override operator fun invoke(): DaggerViewModelFactory
    {
        return when (this.type) {
            0 -> invoke1()
            else -> invoke2()
        }
    }
}
