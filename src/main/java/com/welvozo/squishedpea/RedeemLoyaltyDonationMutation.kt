/*
 * Sends one write request that donates a number of loyalty points from a card and reads back a
 * code, message and result. serializeVariables writes cardNo and points as variables, which are
 * sent with OPERATION_DOCUMENT. The adapter from adapter() parses the reply into Data. rootField
 * builds against the Mutation root type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RedeemLoyaltyDonationMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RedeemLoyaltyDonationMutation_VariablesAdapter

/**
 * cardNo travels as the $cardNo variable but reaches the server argument named cardNumber. points
 * maps to GraphQL Int!, a signed 32-bit value, matching Kotlin Int.
 */
data class RedeemLoyaltyDonationMutation(
  val cardNo: String,
  val points: Int
) : Mutation<RedeemLoyaltyDonationMutation.Data> {
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RedeemLoyaltyDonationMutationSelections.redeemLoyaltyDonationFields)
  .build()

  override fun name(): String = "RedeemLoyaltyDonation"

  override fun id(): String = "2d0779bc46e9d70fbf5bc1d5a2eda0f3cdf4befb3dd85ed08b1f3df493c89969"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = RedeemLoyaltyDonationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): ObjectAdapter<Data> = RedeemLoyaltyDonationMutation_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_DOCUMENT: String =
        "mutation RedeemLoyaltyDonation(\$cardNo: String!, \$points: Int!) { redeemLoyaltyDonation(cardNumber: \$cardNo, points: \$points) { code msg result } }"
  }

  /**
   * The inner field is nullable, so a reply with no redeemLoyaltyDonation object still parses into
   * a Data.
   */
  data class Data(
    val redeemLoyaltyDonation: RedeemLoyaltyDonation?
  ) : Mutation.Data

  /**
   * code, msg and result are all nullable, so callers must null-check each before reading the
   * outcome.
   */
  data class RedeemLoyaltyDonation(
    val code: String?,
    val msg: String?,
    val result: String?
  )
}
