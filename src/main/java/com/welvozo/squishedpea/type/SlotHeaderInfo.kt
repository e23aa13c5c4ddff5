/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type SlotHeaderInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SlotHeaderInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SlotHeaderInfo").build()
  }
}
