/*
 * Zero-argument function that returns its wrapped fragment as Any on each call, with no cast or
 * check.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = fragment
}
