/*
 * Orders nullable categories by name; a null category or null name sorts before any named one.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.GetProductsQuery

class CategoryNameComparator : Comparator<GetProductsQuery.Category?> {
    override fun compare(o1: GetProductsQuery.Category?, o2: GetProductsQuery.Category?): Int {
        return compareValues(o1?.name, o2?.name)
    }
}
