/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type PreferredPaymentOption.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class PreferredPaymentOption {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PreferredPaymentOption").build()
  }
}
