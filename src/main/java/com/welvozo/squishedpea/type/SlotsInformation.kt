/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type SlotsInformation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SlotsInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SlotsInformation").build()
  }
}
