/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type DonationHistory.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DonationHistory {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DonationHistory").build()
  }
}
