/*
 * Supplies ViewModel creation extras scoped to the fragment's host activity as a no-argument
 * function: a non-null result from extrasProducer is used, otherwise the activity's default
 * extras.
 */
package com.welvozo.squishedpea.shop.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelExtrasProducer2 : Lambda<CreationExtras>, Function0<CreationExtras> {
    constructor(
        fragment: Fragment,
    ) : super(0) {
        this.fragment = fragment
    }

    val extrasProducer: Function0<CreationExtras?>? = null
    val fragment: Fragment
    override fun invoke(): CreationExtras {
        val factoryPromise: Function0<CreationExtras?>? = extrasProducer
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // must only run while it is attached.
        return factoryPromise?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}
