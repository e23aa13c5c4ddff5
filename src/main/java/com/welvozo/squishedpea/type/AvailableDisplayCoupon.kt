/*
 * Exposes the GraphQL object type AvailableDisplayCoupon to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class AvailableDisplayCoupon {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AvailableDisplayCoupon").build()
  }
}
