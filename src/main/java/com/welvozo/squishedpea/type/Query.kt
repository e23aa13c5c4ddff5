/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Query.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
