/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type RewardsBalance.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class RewardsBalance {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RewardsBalance").build()
  }
}
