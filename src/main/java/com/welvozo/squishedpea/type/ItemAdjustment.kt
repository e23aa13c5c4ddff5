/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ItemAdjustment.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ItemAdjustment {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ItemAdjustment").build()
  }
}
