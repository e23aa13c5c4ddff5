/*
 * Exposes the GraphQL object type BuyMoreSaveMoreItem to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class BuyMoreSaveMoreItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BuyMoreSaveMoreItem").build()
  }
}
