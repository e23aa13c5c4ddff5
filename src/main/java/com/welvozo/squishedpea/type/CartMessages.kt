/*
 * Exposes the GraphQL object type CartMessages to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CartMessages {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CartMessages").build()
  }
}
