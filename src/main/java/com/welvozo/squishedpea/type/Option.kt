/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Option.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Option {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Option").build()
  }
}
