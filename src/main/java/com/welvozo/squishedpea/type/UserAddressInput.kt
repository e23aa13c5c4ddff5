/*
 * Address input: addressLine1, city, state and zip are required; names, addressLine2, phone and
 * instructions default to Absent and are omitted from the request.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.Optional

data class UserAddressInput(
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val addressLine1: String,
  val addressLine2: Optional<String?> = Optional.Absent,
  val city: String,
  val state: String,
  val zip: String,
  val phone: Optional<String?> = Optional.Absent,
  val deliveryInstructions: Optional<String?> = Optional.Absent
)
