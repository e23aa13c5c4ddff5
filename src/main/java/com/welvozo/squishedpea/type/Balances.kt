/*
 * Exposes the GraphQL object type Balances to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Balances {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Balances").build()
  }
}
