/*
 * Exposes the GraphQL object type CmsContentV2 to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CmsContentV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CmsContentV2").build()
  }
}
