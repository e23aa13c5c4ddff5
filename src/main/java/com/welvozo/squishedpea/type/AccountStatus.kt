/*
 * Exposes the GraphQL object type AccountStatus to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class AccountStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AccountStatus").build()
  }
}
