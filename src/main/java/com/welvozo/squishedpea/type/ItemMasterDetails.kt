/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ItemMasterDetails.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ItemMasterDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ItemMasterDetails").build()
  }
}
