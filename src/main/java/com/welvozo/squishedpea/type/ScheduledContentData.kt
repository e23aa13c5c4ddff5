/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ScheduledContentData.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ScheduledContentData {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ScheduledContentData").build()
  }
}
