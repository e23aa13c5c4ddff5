/*
 * Exposes the GraphQL object type AppliedGiftCards to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class AppliedGiftCards {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AppliedGiftCards").build()
  }
}
