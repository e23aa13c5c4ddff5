/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type UserAddress.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class UserAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserAddress").build()
  }
}
