/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Pagination.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Pagination {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Pagination").build()
  }
}
