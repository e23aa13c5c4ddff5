/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type InstacartAddressValidation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class InstacartAddressValidation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "InstacartAddressValidation").build()
  }
}
