/*
 * Maps the GraphQL scalar Float to kotlin.Double via CustomScalarType.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
