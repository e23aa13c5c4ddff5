/*
 * Exposes the GraphQL object type CompleteAccount to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CompleteAccount {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CompleteAccount").build()
  }
}
