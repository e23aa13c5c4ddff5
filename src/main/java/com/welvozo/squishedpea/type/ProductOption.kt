/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductOption.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductOption {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductOption").build()
  }
}
