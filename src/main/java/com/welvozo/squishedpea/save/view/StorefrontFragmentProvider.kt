/*
 * Wraps a fixed Fragment as a no-argument function, and each call returns that same instance.
 */
package com.welvozo.squishedpea.save.view

import androidx.fragment.app.Fragment

class StorefrontFragmentProvider(
    val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
