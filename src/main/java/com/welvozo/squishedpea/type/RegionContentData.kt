/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type RegionContentData.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class RegionContentData {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RegionContentData").build()
  }
}
