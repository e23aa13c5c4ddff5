/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type CreateCredsV2.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CreateCredsV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CreateCredsV2").build()
  }
}
