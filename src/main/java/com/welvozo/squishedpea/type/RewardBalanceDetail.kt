/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type RewardBalanceDetail.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class RewardBalanceDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RewardBalanceDetail").build()
  }
}
