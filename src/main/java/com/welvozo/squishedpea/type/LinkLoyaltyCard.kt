/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type LinkLoyaltyCard.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class LinkLoyaltyCard {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LinkLoyaltyCard").build()
  }
}
