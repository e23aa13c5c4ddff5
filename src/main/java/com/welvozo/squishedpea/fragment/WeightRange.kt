/*
 * The bounds and step of a variable weight; weight and quantityIncrement default to null when they
 * are omitted.
 */
package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment

data class WeightRange(
  val __typename: String,
  val minValue: Double?,
  val maxValue: Double?,
  val interval: Double?,
  val weight: Double? = null,
  val quantityIncrement: Double? = null
) : Fragment.Data {
}
