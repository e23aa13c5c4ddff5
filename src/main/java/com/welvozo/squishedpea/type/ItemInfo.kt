/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ItemInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ItemInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ItemInfo").build()
  }
}
