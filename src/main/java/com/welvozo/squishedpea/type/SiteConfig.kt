/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type SiteConfig.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SiteConfig {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SiteConfig").build()
  }
}
