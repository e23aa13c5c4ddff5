/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ExtendedInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ExtendedInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ExtendedInfo").build()
  }
}
