/*
 * Holds one schema object type descriptor named Vendor, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Vendor {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Vendor").build()
  }
}
