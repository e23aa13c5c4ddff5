/*
 * Exposes the GraphQL object type CouponDisplayItem to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CouponDisplayItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CouponDisplayItem").build()
  }
}
