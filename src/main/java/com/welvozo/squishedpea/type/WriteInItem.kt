/*
 * Holds one schema object type descriptor named WriteInItem, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class WriteInItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WriteInItem").build()
  }
}
