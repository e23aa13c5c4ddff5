/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type RegionContent.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class RegionContent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RegionContent").build()
  }
}
