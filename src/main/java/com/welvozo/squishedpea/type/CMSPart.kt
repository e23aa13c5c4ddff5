/*
 * Exposes the GraphQL object type CMSPart to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CMSPart {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CMSPart").build()
  }
}
