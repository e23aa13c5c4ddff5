/*
 * Wraps a loyalty points redemption as an Apollo mutation that sends cardNumber, points and a
 * RewardRedemptionType. The operation is named redeemLoyaltyOffer but calls the server field
 * redeemLoyaltyPoints, which is why Data exposes redeemLoyaltyPoints. Requests are built from
 * document() or id() plus serializeVariables, and replies are read by the adapter from adapter().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RedeemLoyaltyOfferMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RedeemLoyaltyOfferMutation_VariablesAdapter
import com.welvozo.squishedpea.type.RewardRedemptionType

data class RedeemLoyaltyOfferMutation(
  val cardNumber: String,
  val points: Int,
  val redemptionType: RewardRedemptionType,
) : Mutation<RedeemLoyaltyOfferMutation.Data> {
  override fun adapter(): ObjectAdapter<Data> = RedeemLoyaltyOfferMutation_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Hands this whole instance to the generated variables adapter, so any constructor property
   * added here must also be written there and declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = RedeemLoyaltyOfferMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RedeemLoyaltyOfferMutationSelections.redeemLoyaltyPointsFields)
  .build()


  override fun name(): String = OPERATION_NAME

  companion object {
    /**
     * Returned by id(), this hash identifies the operation to Apollo, which can send it in place
     * of the full document when persisted queries are used.
     */
    const val OPERATION_ID: String = "e5b6725e1b1f22f488282ed1d2f8854bc05ee86b804239a02e728fe59628a2bb"

    val OPERATION_DOCUMENT: String =
        "mutation redeemLoyaltyOffer(${'$'}cardNumber: String!, ${'$'}points: Int!, ${'$'}redemptionType: RewardRedemptionType!) { redeemLoyaltyPoints(cardNumber: ${'$'}cardNumber, points: ${'$'}points, redemptionType: ${'$'}redemptionType) { msg code result } }"

    val OPERATION_NAME: String = "redeemLoyaltyOffer"
  }

  data class Data(val redeemLoyaltyPoints: RedeemLoyaltyPoints?) : Mutation.Data

  /**
   * The msg, code and result fields follow the selection order in the document, and any of them is
   * null when the server omits it.
   */
  data class RedeemLoyaltyPoints(
    val msg: String?,
    val code: String?,
    val result: String?,
  )
}
