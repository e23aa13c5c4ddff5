/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type LoginToken.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class LoginToken {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LoginToken").build()
  }
}
