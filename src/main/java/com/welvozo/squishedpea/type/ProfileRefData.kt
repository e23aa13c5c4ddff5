/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ProfileRefData.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProfileRefData {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProfileRefData").build()
  }
}
