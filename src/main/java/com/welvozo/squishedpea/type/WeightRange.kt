/*
 * Holds one schema object type descriptor named WeightRange, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class WeightRange {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WeightRange").build()
  }
}
