/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Result.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Result {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Result").build()
  }
}
