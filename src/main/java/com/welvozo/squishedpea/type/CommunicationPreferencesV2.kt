/*
 * Exposes the GraphQL object type CommunicationPreferencesV2 to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CommunicationPreferencesV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CommunicationPreferencesV2").build()
  }
}
