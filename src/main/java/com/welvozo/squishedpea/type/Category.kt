/*
 * Exposes the GraphQL object type Category to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Category {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Category").build()
  }
}
