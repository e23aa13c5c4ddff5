/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Item.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Item {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Item").build()
  }
}
