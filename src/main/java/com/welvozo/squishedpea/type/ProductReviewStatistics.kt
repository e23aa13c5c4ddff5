/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type ProductReviewStatistics.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductReviewStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductReviewStatistics").build()
  }
}
