/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Product.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Product").build()
  }
}
