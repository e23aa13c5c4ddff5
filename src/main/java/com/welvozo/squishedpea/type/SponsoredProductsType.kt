/*
 * Sponsored-product placement contexts, each carried as its own name string, plus an UNKNOWN__
 * fallback.
 */
package com.welvozo.squishedpea.type

enum class SponsoredProductsType(val rawValue: String) {
  ITEM_DETAIL("ITEM_DETAIL"),
  HOME("HOME"),
  SEASONAL("SEASONAL"),
  ORDER_CONFIRM("ORDER_CONFIRM"),
  CATEGORY("CATEGORY"),
  PAST_PURCHASE("PAST_PURCHASE"),
  UNKNOWN__("UNKNOWN__");
}
