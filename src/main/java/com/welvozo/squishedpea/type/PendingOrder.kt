/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type PendingOrder.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class PendingOrder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PendingOrder").build()
  }
}
