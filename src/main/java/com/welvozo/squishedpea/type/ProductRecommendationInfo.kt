/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type ProductRecommendationInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductRecommendationInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductRecommendationInfo").build()
  }
}
