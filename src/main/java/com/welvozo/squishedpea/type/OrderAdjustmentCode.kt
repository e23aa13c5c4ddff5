package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

/**
 * Outcome codes for order adjustments; PROMO_CODE_INVALID reports a failure among otherwise
 * successful outcomes, so do not treat every code as success.
 */
enum class OrderAdjustmentCode(
  val rawValue: String
) {
  /**
   * Driver tip retrieved successfully
   */
  DRIVER_TIP_GET_SUCCESS("DRIVER_TIP_GET_SUCCESS"),
  DRIVER_TIP_UPDATED("DRIVER_TIP_UPDATED"),
  FIELD_UPDATED("FIELD_UPDATED"),
  /**
   * Gift card amount applied to order
   */
  GIFT_CARD_AMOUNT_APPLIED("GIFT_CARD_AMOUNT_APPLIED"),
  /**
   * Gift card get success
   */
  GIFT_CARD_GET_SUCCESS("GIFT_CARD_GET_SUCCESS"),
  /**
   * Gift card set in session invoked successfully
   */
  GIFT_CARD_SET_IN_SESSION("GIFT_CARD_SET_IN_SESSION"),
  /**
   * PO get success
   */
  PO_GET_SUCCESS("PO_GET_SUCCESS"),
  /**
   * Successfully updated purchase order number.
   */
  PO_UPDATE_SUCCESS("PO_UPDATE_SUCCESS"),
  /**
   * Promo codes retrieved successfully
   */
  PROMO_CODE_GET_SUCCESS("PROMO_CODE_GET_SUCCESS"),
  /**
   * Promo code applied to order successfully
   */
  PROMO_CODE_UPDATED("PROMO_CODE_UPDATED"),
  /**
   * Promo codes applied to order failed due to invalid promo
   */
  PROMO_CODE_INVALID("PROMO_CODE_INVALID"),
  /**
   * Successfully updated accessibility preference
   */
  ACCESSIBILITY_PREFERENCE_UPDATED("ACCESSIBILITY_PREFERENCE_UPDATED"),
  /**
   * EBT Debit successful
   */
  EBT_DEBIT_SUCCESS("EBT_DEBIT_SUCCESS"),
  /**
   * Fallback for any code not in type.values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Thirteen raw values in declaration order, excluding UNKNOWN__; add new codes to both the
     * entries and this list.
     */
    val type: EnumType = EnumType(
      name = "OrderAdjustmentCode",
      values = listOf("DRIVER_TIP_GET_SUCCESS",
          "DRIVER_TIP_UPDATED",
          "FIELD_UPDATED",
          "GIFT_CARD_AMOUNT_APPLIED",
          "GIFT_CARD_GET_SUCCESS",
          "GIFT_CARD_SET_IN_SESSION",
          "PO_GET_SUCCESS",
          "PO_UPDATE_SUCCESS",
          "PROMO_CODE_GET_SUCCESS",
          "PROMO_CODE_UPDATED",
          "PROMO_CODE_INVALID",
          "ACCESSIBILITY_PREFERENCE_UPDATED",
          "EBT_DEBIT_SUCCESS")
    )
  }
}
