package com.welvozo.squishedpea.listing.data.model

/**
 * Analytics' fourth item category: the product's state (on sale, new) and its secondary flags,
 * joined by "|"; null when there is none.
 */
fun ProductData.Flags.productCategory4(secondaryFlags: List<String>?): String? =
    (listOfNotNull("sale".takeIf { onSale == true }, "new".takeIf { newArrival == true }) + secondaryFlags.orEmpty())
        .joinToString("|").ifEmpty { null }

/** Analytics' fifth item category: the product's kind (organic, private label); null when neither. */
fun ProductData.Flags.productCategory5(): String? =
    listOfNotNull("organic".takeIf { organic == true }, "private label".takeIf { privateLabel == true })
        .joinToString("|").ifEmpty { null }

/** [productCategory4] under the name the coupon analytics read it by. */
fun ProductData.Flags.analyticsCategory(extraFlags: List<String>?): String? = productCategory4(extraFlags)

/** [productCategory5] under the name the coupon analytics read it by. */
fun ProductData.Flags.analyticsSubCategory(): String? = productCategory5()
