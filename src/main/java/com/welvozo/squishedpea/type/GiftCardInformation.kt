/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type GiftCardInformation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class GiftCardInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "GiftCardInformation").build()
  }
}
