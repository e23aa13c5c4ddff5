/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type OrderChatInformation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderChatInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderChatInformation").build()
  }
}
