/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Token.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Token {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Token").build()
  }
}
