/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type DonationEntries.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DonationEntries {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DonationEntries").build()
  }
}
