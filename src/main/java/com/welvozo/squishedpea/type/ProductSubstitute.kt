/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductSubstitute.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductSubstitute {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductSubstitute").build()
  }
}
