/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type RatingDistributionItem.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class RatingDistributionItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingDistributionItem").build()
  }
}
