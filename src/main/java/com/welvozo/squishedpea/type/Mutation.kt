/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Mutation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
  }
}
