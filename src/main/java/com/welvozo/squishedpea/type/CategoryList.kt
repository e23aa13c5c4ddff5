/*
 * Exposes the GraphQL object type CategoryList to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CategoryList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CategoryList").build()
  }
}
