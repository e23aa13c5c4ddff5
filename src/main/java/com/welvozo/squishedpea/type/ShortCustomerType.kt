/*
 * Lists the two customer codes as GraphQL strings; the companion's EnumType lists only C and M,
 * not UNKNOWN__.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class ShortCustomerType(val rawValue: String) {
  C("C"),
  M("M"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "ShortCustomerType", 
        values = listOf("C", "M")
      )
  }
}
