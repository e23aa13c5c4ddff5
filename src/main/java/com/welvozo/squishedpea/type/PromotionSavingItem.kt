/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type PromotionSavingItem.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class PromotionSavingItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PromotionSavingItem").build()
  }
}
