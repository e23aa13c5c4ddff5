/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductFacetList.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductFacetList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductFacetList").build()
  }
}
