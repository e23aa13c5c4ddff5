/*
 * Exposes the GraphQL object type CartProduct to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CartProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CartProduct").build()
  }
}
