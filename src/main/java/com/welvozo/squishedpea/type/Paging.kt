/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Paging.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Paging {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Paging").build()
  }
}
