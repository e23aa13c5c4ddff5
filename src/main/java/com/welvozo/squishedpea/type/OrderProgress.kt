/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OrderProgress.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderProgress {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderProgress").build()
  }
}
