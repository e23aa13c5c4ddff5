/*
 * Orders nullable brands by name; a null brand or null name sorts before any named one.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.GetProductsQuery

class BrandNameComparator : Comparator<GetProductsQuery.Brand?> {
    override fun compare(o1: GetProductsQuery.Brand?, o2: GetProductsQuery.Brand?): Int {
        return compareValues(o1?.name, o2?.name)
    }
}
