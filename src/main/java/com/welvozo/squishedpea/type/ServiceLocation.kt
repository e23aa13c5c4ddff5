/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ServiceLocation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ServiceLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceLocation").build()
  }
}
