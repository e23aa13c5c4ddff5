/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type LoyaltyOffer.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class LoyaltyOffer {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LoyaltyOffer").build()
  }
}
