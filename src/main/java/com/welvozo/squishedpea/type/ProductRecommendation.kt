/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ProductRecommendation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductRecommendation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductRecommendation").build()
  }
}
