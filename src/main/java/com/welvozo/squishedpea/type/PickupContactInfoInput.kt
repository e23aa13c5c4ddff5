package com.welvozo.squishedpea.type

/** The pickup contact that addPickupContactInfo saves on the basket. */
data class PickupContactInfoInput(
  val firstName: String,
  val lastName: String,
  val phone: String
)
