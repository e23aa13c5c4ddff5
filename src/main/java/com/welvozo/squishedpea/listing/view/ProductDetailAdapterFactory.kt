/*
 * Returns, on each call, what the mode selects: the fragment's view model factory, or a new
 * adapter built from the fragment's remote config.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import kotlin.jvm.functions.Function0

class ProductDetailAdapterFactory(
    val fragment: ProductDetailFragment,
    val mode: Int
) : Function0<Any> {
    /**
     * Modes 0 to 6 share the factory; mode 7 builds a sponsored adapter, and any negative value or
     * value above 7 builds a YML adapter.
     */
    override fun invoke(): Any = when (mode) {
        0, 1, 2, 3, 4, 5, 6 -> fragment.viewModelFactory
        7 -> SponsoredProductAdapter(fragment.remoteConfig)
        else -> YMLProductAdapter(fragment.remoteConfig)
    }
}
