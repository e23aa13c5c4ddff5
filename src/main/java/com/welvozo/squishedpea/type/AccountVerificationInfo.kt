/*
 * Exposes the GraphQL object type AccountVerificationInfo to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class AccountVerificationInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AccountVerificationInfo").build()
  }
}
