/*
 * Exposes the GraphQL object type Coupon to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Coupon {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Coupon").build()
  }
}
