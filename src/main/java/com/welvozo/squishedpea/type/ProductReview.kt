/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductReview.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductReview {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductReview").build()
  }
}
