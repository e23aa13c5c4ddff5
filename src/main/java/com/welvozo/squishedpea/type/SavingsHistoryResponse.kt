/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type SavingsHistoryResponse.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SavingsHistoryResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SavingsHistoryResponse").build()
  }
}
