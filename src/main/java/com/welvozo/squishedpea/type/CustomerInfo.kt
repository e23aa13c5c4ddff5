/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type CustomerInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CustomerInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CustomerInfo").build()
  }
}
