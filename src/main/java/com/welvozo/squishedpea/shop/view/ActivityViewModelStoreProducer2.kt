/*
 * Supplies the host activity's ViewModelStore as a no-argument function, so ViewModels kept there
 * live as long as that store rather than the fragment.
 */
package com.welvozo.squishedpea.shop.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer2 : Lambda<ViewModelStore>, Function0<ViewModelStore> {
    constructor(fragment: Fragment) : super(0) {
        this.fragment = fragment
    }

    val fragment: Fragment
    /**
     * Throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
