/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type SubstituteReport.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SubstituteReport {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SubstituteReport").build()
  }
}
