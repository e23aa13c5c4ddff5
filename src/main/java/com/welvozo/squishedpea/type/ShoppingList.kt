/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ShoppingList.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ShoppingList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ShoppingList").build()
  }
}
