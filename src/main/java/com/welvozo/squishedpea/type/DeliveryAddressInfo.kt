/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type DeliveryAddressInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryAddressInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DeliveryAddressInfo").build()
  }
}
