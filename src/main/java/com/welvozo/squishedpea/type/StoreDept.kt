/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type StoreDept.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class StoreDept {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreDept").build()
  }
}
