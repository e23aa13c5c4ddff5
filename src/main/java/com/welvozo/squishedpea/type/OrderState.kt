package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

/**
 * Delivery states are DELIVERED, ROUTED, PACKED_AND_READY, SHIPPING or begin with DELIVERY_; pickup
 * states all begin with PICKUP_.
 */
enum class OrderState(
  val rawValue: String
) {
  DELIVERED("DELIVERED"),
  DELIVERY_ON_THE_WAY("DELIVERY_ON_THE_WAY"),
  DELIVERY_PACKED_AND_READY("DELIVERY_PACKED_AND_READY"),
  DELIVERY_SCHEDULED("DELIVERY_SCHEDULED"),
  PICKUP_COMPLETE("PICKUP_COMPLETE"),
  PICKUP_IN_PROGRESS("PICKUP_IN_PROGRESS"),
  PICKUP_PICKING_IN_PROGRESS("PICKUP_PICKING_IN_PROGRESS"),
  PICKUP_PENDING_CUST_APPROVAL("PICKUP_PENDING_CUST_APPROVAL"),
  PICKUP_PACKED_AND_READY("PICKUP_PACKED_AND_READY"),
  PICKUP_ORDER_STAGED("PICKUP_ORDER_STAGED"),
  PICKUP_SCHEDULED("PICKUP_SCHEDULED"),
  ROUTED("ROUTED"),
  PACKED_AND_READY("PACKED_AND_READY"),
  SHIPPING("SHIPPING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Fourteen raw values, matching the entries above minus UNKNOWN__ and in the same order.
     */
    val type: EnumType = EnumType(
      name = "OrderState",
      values = listOf("DELIVERED",
          "DELIVERY_ON_THE_WAY",
          "DELIVERY_PACKED_AND_READY",
          "DELIVERY_SCHEDULED",
          "PICKUP_COMPLETE",
          "PICKUP_IN_PROGRESS",
          "PICKUP_PICKING_IN_PROGRESS",
          "PICKUP_PENDING_CUST_APPROVAL",
          "PICKUP_PACKED_AND_READY",
          "PICKUP_ORDER_STAGED",
          "PICKUP_SCHEDULED",
          "ROUTED",
          "PACKED_AND_READY",
          "SHIPPING")
    )
  }
}
