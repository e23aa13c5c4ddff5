/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type OrderChatChannelConnection.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderChatChannelConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderChatChannelConnection").build()
  }
}
