/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type DeliveryDate.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryDate {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DeliveryDate").build()
  }
}
