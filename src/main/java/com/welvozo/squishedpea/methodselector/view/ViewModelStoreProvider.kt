/*
 * Reads the lazy value on each call, which initializes it on first access, casts it to
 * ViewModelStoreOwner and returns that owner's ViewModelStore.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val lazy: Lazy<Any>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = (lazy.value as ViewModelStoreOwner).viewModelStore
}
