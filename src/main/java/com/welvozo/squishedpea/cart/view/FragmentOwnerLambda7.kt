/*
 * Returns the wrapped provider's Fragment typed as its ViewModelStoreOwner, an interface Fragment
 * implements.
 */
package com.welvozo.squishedpea.cart.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class FragmentOwnerLambda7(private val fragmentProvider: FragmentLambda6) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider.invoke()
}
