/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type DeliveryLocation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DeliveryLocation").build()
  }
}
