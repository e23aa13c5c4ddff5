/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type SponsoredProductInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SponsoredProductInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SponsoredProductInfo").build()
  }
}
