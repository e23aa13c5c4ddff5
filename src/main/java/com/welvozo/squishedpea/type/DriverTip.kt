/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type DriverTip.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DriverTip {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DriverTip").build()
  }
}
