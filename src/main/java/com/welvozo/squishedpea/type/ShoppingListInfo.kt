/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ShoppingListInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ShoppingListInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ShoppingListInfo").build()
  }
}
