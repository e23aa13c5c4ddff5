/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type DriverInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DriverInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DriverInfo").build()
  }
}
