/*
 * One BMSM tier as the response gives it: description, discount, discounted price, type and unit
 * count, each of which may be null.
 */
package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment

data class BmsmTiers(
  val description: String?,
  val discount: Double?,
  val discountedPrice: Double?,
  val type: String?,
  val units: Int?
) : Fragment.Data {
}
