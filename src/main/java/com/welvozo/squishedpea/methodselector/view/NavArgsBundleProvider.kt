/*
 * Returns the fragment's arguments bundle on each call, and throws IllegalStateException naming
 * the fragment when the arguments are null.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavArgsBundleProvider(private val fragment: Fragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
