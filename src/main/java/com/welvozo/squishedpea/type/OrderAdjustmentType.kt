/*
 * Input carrying three optional order changes; fields left Absent are omitted from the request,
 * unlike explicit nulls.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.Optional

data class OrderAdjustmentType(
  val promoCode: Optional<String?> = Optional.Absent,
  val deliveryInstructions: Optional<String?> = Optional.Absent,
  val accessibilityPreference: Optional<Boolean?> = Optional.Absent
)
