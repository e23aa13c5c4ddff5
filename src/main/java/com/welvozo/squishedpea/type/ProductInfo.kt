/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductInfo").build()
  }
}
