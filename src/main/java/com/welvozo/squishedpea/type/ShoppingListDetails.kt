/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ShoppingListDetails.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ShoppingListDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ShoppingListDetails").build()
  }
}
