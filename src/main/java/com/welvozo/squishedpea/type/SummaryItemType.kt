/*
 * Line kinds for an order summary, such as fees, discounts, subtotals, tax and total, each tied to
 * the string used in GraphQL.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class SummaryItemType(val rawValue: String) {
  BOTTLE_DEPOSIT("BOTTLE_DEPOSIT"),
  DELIVERY_DISCOUNT("DELIVERY_DISCOUNT"),
  DELIVERY_FEE("DELIVERY_FEE"),
  DIRECT_CHECK("DIRECT_CHECK"),
  FUEL_SURCHARGE("FUEL_SURCHARGE"),
  GIFT_CARD("GIFT_CARD"),
  MEMBER_DISCOUNT("MEMBER_DISCOUNT"),
  OTHER("OTHER"),
  PICKUP_DISCOUNT("PICKUP_DISCOUNT"),
  PICKUP_FEE("PICKUP_FEE"),
  REFERRAL_CREDIT("REFERRAL_CREDIT"),
  SUBTOTAL("SUBTOTAL"),
  TAX("TAX"),
  TIP("TIP"),
  TOTAL("TOTAL"),
  DELIVERY_SUBTOTAL("DELIVERY_SUBTOTAL"),
  SHIP2ME_SUBTOTAL("SHIP2ME_SUBTOTAL"),
  PICKUP_SUBTOTAL("PICKUP_SUBTOTAL"),
  FEES("FEES"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list repeats every entry in declaration order except UNKNOWN__. Adding an entry
     * means adding its string here too, or the enum and the schema list no longer match.
     */
    val type: EnumType = EnumType(
        name = "SummaryItemType", 
        values = listOf("BOTTLE_DEPOSIT", "DELIVERY_DISCOUNT", "DELIVERY_FEE", "DIRECT_CHECK",
            "FUEL_SURCHARGE", "GIFT_CARD", "MEMBER_DISCOUNT", "OTHER", "PICKUP_DISCOUNT", "PICKUP_FEE",
            "REFERRAL_CREDIT", "SUBTOTAL", "TAX", "TIP", "TOTAL", "DELIVERY_SUBTOTAL", "SHIP2ME_SUBTOTAL",
            "PICKUP_SUBTOTAL", "FEES")
      )
  }
}
