/*
 * Exposes the GraphQL object type Attribute to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Attribute {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Attribute").build()
  }
}
