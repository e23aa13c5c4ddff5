/*
 * Supplies the one-time code fragment's view model factory. Both branches return the same field,
 * read on each call rather than at construction.
 */
package com.welvozo.squishedpea.login.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class OtpViewModelFactoryProvider(
    private val fragment: OtpVerificationFragment,
    private val branch: Int
) : () -> DaggerViewModelFactory {
    override fun invoke() = when (branch) {
        0 -> fragment.viewModelFactory
        else -> fragment.viewModelFactory
    }
}
