/*
 * Exposes the GraphQL object type BmsmTier to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class BmsmTier {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BmsmTier").build()
  }
}
