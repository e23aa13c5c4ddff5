/*
 * Supplies a fragment dependency on demand: selectors 0 to 2 all return the view model factory,
 * and any other value returns a BiometricManager, or null when the fragment has no context.
 */
package com.welvozo.squishedpea.account.view

import androidx.biometric.BiometricManager

class DependencyProvider(val fragment: UserInformationAndSettingsFragment, val selector: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> fragment.viewModelFactory
            1 -> fragment.viewModelFactory
            2 -> fragment.viewModelFactory
            else -> fragment.context?.let { BiometricManager.from(it) }
        }
    }
}
