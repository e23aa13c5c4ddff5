/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ServiceLocationMessage.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ServiceLocationMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceLocationMessage").build()
  }
}
