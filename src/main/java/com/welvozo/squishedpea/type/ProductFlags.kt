/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductFlags.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductFlags {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductFlags").build()
  }
}
