/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Substitute.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Substitute {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Substitute").build()
  }
}
