/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type SavingsHistorySummary.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SavingsHistorySummary {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SavingsHistorySummary").build()
  }
}
