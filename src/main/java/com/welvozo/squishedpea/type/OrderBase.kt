/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OrderBase.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderBase {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderBase").build()
  }
}
