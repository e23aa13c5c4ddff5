/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type CouponInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CouponInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CouponInfo").build()
  }
}
