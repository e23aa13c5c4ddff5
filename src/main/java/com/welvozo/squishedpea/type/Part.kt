/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Part.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Part {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Part").build()
  }
}
