/*
 * Input naming a product, its substitute, and the SubstitutionAction to apply.
 */
package com.welvozo.squishedpea.type

data class SubstituteActionInfo(
  val productId: String,
  val substituteProductId: String,
  val action: SubstitutionAction
)
