/*
 * Pickup preference fields are phone number, car color and car type, each with a rawValue equal to
 * its constant name.
 */
package com.welvozo.squishedpea.type

enum class OrderPreferenceType(
  val rawValue: String
) {
  PICKUP_PHONE_NUMBER("PICKUP_PHONE_NUMBER"),
  PICKUP_CAR_COLOR("PICKUP_CAR_COLOR"),
  PICKUP_CAR_TYPE("PICKUP_CAR_TYPE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("PICKUP_PHONE_NUMBER", "PICKUP_CAR_COLOR", "PICKUP_CAR_TYPE")
  }
}
