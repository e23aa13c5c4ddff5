/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type SellerInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SellerInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SellerInfo").build()
  }
}
