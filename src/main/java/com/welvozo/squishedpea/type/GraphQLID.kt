/*
 * Maps the GraphQL scalar ID to kotlin.String via CustomScalarType.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
