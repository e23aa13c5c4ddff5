/*
 * Exposes the GraphQL object type CheckoutResult to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CheckoutResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CheckoutResult").build()
  }
}
