/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ServiceLocationInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ServiceLocationInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceLocationInfo").build()
  }
}
