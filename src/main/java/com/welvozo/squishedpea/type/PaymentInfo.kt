/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type PaymentInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class PaymentInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PaymentInfo").build()
  }
}
