/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type LoyaltyProfile.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class LoyaltyProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LoyaltyProfile").build()
  }
}
