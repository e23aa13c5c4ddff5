/*
 * Holds one schema object type descriptor named VendorTotalsAndTax, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class VendorTotalsAndTax {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "VendorTotalsAndTax").build()
  }
}
