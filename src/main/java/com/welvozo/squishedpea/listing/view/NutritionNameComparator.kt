/*
 * Orders nullable nutrition entries by name; a null entry or null name sorts first.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.GetProductsQuery

class NutritionNameComparator : Comparator<GetProductsQuery.Nutrition?> {
    override fun compare(o1: GetProductsQuery.Nutrition?, o2: GetProductsQuery.Nutrition?) = compareValues(o1?.name, o2?.name)
}
