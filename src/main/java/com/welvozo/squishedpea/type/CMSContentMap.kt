/*
 * Exposes the GraphQL object type CMSContentMap to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CMSContentMap {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CMSContentMap").build()
  }
}
