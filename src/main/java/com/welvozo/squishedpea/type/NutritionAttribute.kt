/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type NutritionAttribute.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class NutritionAttribute {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NutritionAttribute").build()
  }
}
