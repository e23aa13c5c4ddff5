/*
 * Zero-argument function that returns the fragment it wraps, typed as Any;
 * ViewModelStoreOwnerProvider wraps it and casts the result.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentOwnerProvider(private val fragment: Fragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = fragment
}
