/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type ItemMasterProductDescription.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ItemMasterProductDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ItemMasterProductDescription").build()
  }
}
