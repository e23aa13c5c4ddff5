/*
 * Hands back the Fragment passed at construction on every invoke.
 */
package com.welvozo.squishedpea.cart.view

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentLambda31(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
