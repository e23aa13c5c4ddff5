/*
 * Exposes the GraphQL object type CommonStore to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CommonStore {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CommonStore").build()
  }
}
