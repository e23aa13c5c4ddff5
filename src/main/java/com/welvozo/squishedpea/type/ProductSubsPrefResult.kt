/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ProductSubsPrefResult.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductSubsPrefResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductSubsPrefResult").build()
  }
}
