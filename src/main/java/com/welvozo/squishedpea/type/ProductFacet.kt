/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductFacet.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductFacet").build()
  }
}
