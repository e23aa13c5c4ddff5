/*
 * Names which order adjustment is being updated, and constant names are PascalCase because each
 * equals its rawValue string.
 */
package com.welvozo.squishedpea.type

enum class OrderAdjustmentUpdateType(
  val rawValue: String
) {
  DeliveryInstructions("DeliveryInstructions"),
  EBT("EBT"),
  PromoCode("PromoCode"),
  PurchaseOrderNumber("PurchaseOrderNumber"),
  UnattendedDeliveryCheck("UnattendedDeliveryCheck"),
  AccessibilityPreference("AccessibilityPreference"),
  UnattendedDeliveryInstructions("UnattendedDeliveryInstructions"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the seven update kinds in declaration order, and UNKNOWN__ is the only constant left
     * out.
     */
    val knownValues =
        listOf("DeliveryInstructions", "EBT", "PromoCode", "PurchaseOrderNumber", "UnattendedDeliveryCheck", "AccessibilityPreference", "UnattendedDeliveryInstructions")
  }
}
