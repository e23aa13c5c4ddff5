/*
 * Exposes the GraphQL object type AddressValidationResult to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class AddressValidationResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AddressValidationResult").build()
  }
}
