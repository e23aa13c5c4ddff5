/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Store.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Store {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Store").build()
  }
}
