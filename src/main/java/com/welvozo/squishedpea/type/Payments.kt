/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Payments.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Payments {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Payments").build()
  }
}
