/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OrderChatSession.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderChatSession {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderChatSession").build()
  }
}
