/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type StoreService.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class StoreService {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreService").build()
  }
}
