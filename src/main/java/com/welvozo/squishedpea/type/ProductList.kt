/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductList.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductList").build()
  }
}
