/*
 * Exposes the GraphQL object type Content to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Content {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Content").build()
  }
}
