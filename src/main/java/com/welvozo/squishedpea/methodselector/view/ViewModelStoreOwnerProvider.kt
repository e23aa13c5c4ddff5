/*
 * Returns the fragment from the wrapped FragmentOwnerProvider cast to ViewModelStoreOwner, keeping
 * the provider in a field typed as a plain Function0.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProvider(provider: FragmentOwnerProvider) : Lambda<Any>(0), Function0<Any> {
    private val provider: Function0<Any> = provider

    override fun invoke(): Any = provider.invoke() as ViewModelStoreOwner
}
