/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type SlotMessage.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SlotMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SlotMessage").build()
  }
}
