/*
 * Exposes the GraphQL object type ContentPiece to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ContentPiece {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentPiece").build()
  }
}
