/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type RecommendationInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class RecommendationInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendationInfo").build()
  }
}
