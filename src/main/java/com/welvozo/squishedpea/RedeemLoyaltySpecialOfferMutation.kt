/*
 * Wraps the redemption of one special offer, named by its offerId string rather than by a points
 * amount, as an Apollo mutation. The operation is named redeemLoyaltySpecialOffer but calls the
 * server field redeemLoyaltyOffer. The variables adapter writes cardNumber and offerId, and the
 * response adapter fills Data with a nullable result object.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RedeemLoyaltySpecialOfferMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RedeemLoyaltySpecialOfferMutation_VariablesAdapter

data class RedeemLoyaltySpecialOfferMutation(
  val cardNumber: String,
  val offerId: String,
) : Mutation<RedeemLoyaltySpecialOfferMutation.Data> {
  /**
   * The false flag makes Apollo parse the object without buffering it first.
   */
  override fun adapter(): ObjectAdapter<Data> =
      RedeemLoyaltySpecialOfferMutation_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = RedeemLoyaltySpecialOfferMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  /**
   * Uses the redeemLoyaltyOfferFields selections so that the compiled shape matches the server
   * field called in the document.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RedeemLoyaltySpecialOfferMutationSelections.redeemLoyaltyOfferFields)
  .build()


  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "af89a8baee2df111959e906f6314064ace76469421e901fd8430bdf2a2425d13"

    val OPERATION_DOCUMENT: String =
        "mutation redeemLoyaltySpecialOffer(${'$'}cardNumber: String!, ${'$'}offerId: String!) { redeemLoyaltyOffer(cardNumber: ${'$'}cardNumber, offerId: ${'$'}offerId) { code msg result } }"

    val OPERATION_NAME: String = "redeemLoyaltySpecialOffer"
  }

  /**
   * A null redeemLoyaltyOffer parses to null here rather than raising an error.
   */
  data class Data(val redeemLoyaltyOffer: RedeemLoyaltyOffer?) : Mutation.Data

  data class RedeemLoyaltyOffer(
    val code: String?,
    val msg: String?,
    val result: String?,
  )
}
