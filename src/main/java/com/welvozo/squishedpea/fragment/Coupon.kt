/*
 * A coupon's title, description, clipping flag, discount limits and validity dates, all nullable;
 * the dates stay as strings.
 */
package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment

data class Coupon(
  val title: String?,
  val description: String?,
  val clippingRequired: Boolean?,
  val promotionType: String?,
  val multiQty: Int?,
  val maxDiscount: Double?,
  val targeted: Boolean?,
  val id: String?,
  val loaded: Boolean?,
  val startDate: String?,
  val endDate: String?
) : Fragment.Data {
}
