/*
 * Exposes the GraphQL object type BuyMoreSaveMoreTier to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class BuyMoreSaveMoreTier {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BuyMoreSaveMoreTier").build()
  }
}
