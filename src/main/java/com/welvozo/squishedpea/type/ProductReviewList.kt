/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductReviewList.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductReviewList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductReviewList").build()
  }
}
