/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type SavingsHistoryResult.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SavingsHistoryResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SavingsHistoryResult").build()
  }
}
