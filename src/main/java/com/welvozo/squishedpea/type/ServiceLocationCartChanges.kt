/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type ServiceLocationCartChanges.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ServiceLocationCartChanges {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceLocationCartChanges").build()
  }
}
