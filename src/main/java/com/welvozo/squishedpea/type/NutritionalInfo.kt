/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type NutritionalInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class NutritionalInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NutritionalInfo").build()
  }
}
