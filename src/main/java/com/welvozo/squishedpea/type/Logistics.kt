/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Logistics.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Logistics {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Logistics").build()
  }
}
