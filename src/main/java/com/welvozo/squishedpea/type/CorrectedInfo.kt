/*
 * Exposes the GraphQL object type CorrectedInfo to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CorrectedInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CorrectedInfo").build()
  }
}
