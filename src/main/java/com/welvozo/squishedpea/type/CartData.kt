/*
 * Exposes the GraphQL object type CartData to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CartData {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CartData").build()
  }
}
