/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type SiteConfigAttribute.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SiteConfigAttribute {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SiteConfigAttribute").build()
  }
}
