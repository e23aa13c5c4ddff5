/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Progress.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Progress {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Progress").build()
  }
}
