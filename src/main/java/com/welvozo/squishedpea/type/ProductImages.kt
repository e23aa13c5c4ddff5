/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProductImages.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductImages {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductImages").build()
  }
}
