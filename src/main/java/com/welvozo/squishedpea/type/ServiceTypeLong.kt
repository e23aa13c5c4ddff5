/*
 * Maps each service kind to its GraphQL string, with UNKNOWN__ as a catch-all entry that the
 * schema value list leaves out.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class ServiceTypeLong(val rawValue: String) {
  INSTORE("INSTORE"),
  DELIVERY("DELIVERY"),
  PICKUP("PICKUP"),
  SHIP2ME("SHIP2ME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "ServiceTypeLong", 
        values = listOf("INSTORE", "DELIVERY", "PICKUP", "SHIP2ME")
      )
  }
}
