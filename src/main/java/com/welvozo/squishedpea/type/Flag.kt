/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Flag.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Flag {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Flag").build()
  }
}
