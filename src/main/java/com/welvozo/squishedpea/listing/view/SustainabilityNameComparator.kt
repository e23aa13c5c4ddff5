/*
 * Orders nullable sustainability entries by their name; a null entry or a null name sorts before
 * any named one.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.GetProductsQuery

class SustainabilityNameComparator : Comparator<GetProductsQuery.Sustainability?> {
    override fun compare(o1: GetProductsQuery.Sustainability?, o2: GetProductsQuery.Sustainability?): Int {
        return compareValues(o1?.name, o2?.name)
    }
}
