/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type SlotHeader.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SlotHeader {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SlotHeader").build()
  }
}
