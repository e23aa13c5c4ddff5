/*
 * Exposes the GraphQL object type CharityResponse to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CharityResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CharityResponse").build()
  }
}
