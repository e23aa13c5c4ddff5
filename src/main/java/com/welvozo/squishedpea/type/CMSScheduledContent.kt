/*
 * Exposes the GraphQL object type CMSScheduledContent to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CMSScheduledContent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CMSScheduledContent").build()
  }
}
