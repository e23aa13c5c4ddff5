/*
 * Product helpers: one uses reflection to list the names of Boolean flags that are true, and
 * another checks whether the cart quantity for a product exceeds 99.
 */
package com.welvozo.squishedpea.utils.extension

import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.fragment.Product
import kotlin.reflect.full.memberProperties

fun Product.Flags.getEnabledFlagNames(): String {
    val enabledFlags = StringBuilder()
    // Properties whose value is non-Boolean or null are skipped.
    Product.Flags::class.memberProperties
        .forEach { flag ->
            (flag.get(this) as? Boolean)?.let { isEnabled ->
                if (isEnabled) enabledFlags.append("${flag.name},")
            }
        }
    return enabledFlags.toString().let {
        if (it.isEmpty()) {
            ""
        } else {
            it.trimEnd(',')
        }
    }
}

/**
 * A null cart, a missing item or a null quantity each count as 0.
 */
fun CartDetails?.isQuantityAboveLimit(productId: String): Boolean {
    val svrQuantity =
        this?.items?.firstOrNull {
            it?.productId == productId
        }?.quantity ?: 0
    // A quantity of 99 returns false, and 100 or more returns true.
    return svrQuantity > 99
}
