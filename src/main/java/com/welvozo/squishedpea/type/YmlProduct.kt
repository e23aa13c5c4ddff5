/*
 * Holds one schema object type descriptor named YmlProduct, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class YmlProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "YmlProduct").build()
  }
}
