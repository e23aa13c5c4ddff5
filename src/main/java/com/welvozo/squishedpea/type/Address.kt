/*
 * Exposes the GraphQL object type Address to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Address {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Address").build()
  }
}
