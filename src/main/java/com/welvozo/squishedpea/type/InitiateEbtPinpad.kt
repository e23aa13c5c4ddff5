/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type InitiateEbtPinpad.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class InitiateEbtPinpad {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "InitiateEbtPinpad").build()
  }
}
