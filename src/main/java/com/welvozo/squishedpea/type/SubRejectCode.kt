/*
 * Single-letter reject codes as GraphQL strings; the companion's schemaType lists A, N and R but
 * not UNKNOWN__.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class SubRejectCode(val rawValue: String) {
  A("A"),
  N("N"),
  R("R"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val schemaType: EnumType = EnumType(
        name = "SubRejectCode", 
        values = listOf("A", "N", "R")
      )
  }
}
