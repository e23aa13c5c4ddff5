/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductSimpleFacet.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductSimpleFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductSimpleFacet").build()
  }
}
