/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ProductDisplayCoupon.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ProductDisplayCoupon {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductDisplayCoupon").build()
  }
}
