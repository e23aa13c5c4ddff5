/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type GiftCardBalance.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class GiftCardBalance {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "GiftCardBalance").build()
  }
}
