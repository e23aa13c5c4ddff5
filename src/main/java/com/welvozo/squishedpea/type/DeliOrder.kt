/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type DeliOrder.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DeliOrder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DeliOrder").build()
  }
}
