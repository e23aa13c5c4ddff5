/*
 * Holds an address sent as GraphQL input; addressLine2 is left out unless it is set.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.Optional

data class AddressInput(
  val addressLine1: String,
  val addressLine2: Optional<String?> = Optional.Absent,
  val city: String,
  val state: String,
  val zip: String
)
