/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type ElevaateSponsoredProductInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ElevaateSponsoredProductInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ElevaateSponsoredProductInfo").build()
  }
}
