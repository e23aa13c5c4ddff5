/*
 * Temporary order states as GraphQL strings.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class TemporaryOrderStatus(val rawValue: String) {
  COMPLETE("COMPLETE"),
  SUBMITTED("SUBMITTED"),
  WORKING("WORKING"),
  CANCELED("CANCELED"),
  /**
   * UNKNOWN is a real schema value, distinct from the UNKNOWN__ fallback that the schema list
   * omits.
   */
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val schemaType: EnumType = EnumType(
        name = "TemporaryOrderStatus", 
        values = listOf("COMPLETE", "SUBMITTED", "WORKING", "CANCELED", "UNKNOWN")
      )
  }
}
