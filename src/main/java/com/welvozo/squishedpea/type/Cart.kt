/*
 * Exposes the GraphQL object type Cart to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Cart {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Cart").build()
  }
}
