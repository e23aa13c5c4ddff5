/*
 * Input pairing a required OrderPreferenceType with an optional value, Absent by default.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.Optional

data class OrderPreferenceInput(
  val type: OrderPreferenceType,
  val value: Optional<String?> = Optional.Absent
)
