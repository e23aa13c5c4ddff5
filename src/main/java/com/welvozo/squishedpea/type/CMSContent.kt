/*
 * Exposes the GraphQL object type CMSContent to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CMSContent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CMSContent").build()
  }
}
