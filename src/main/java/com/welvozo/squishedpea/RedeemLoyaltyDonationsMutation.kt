/*
 * Wraps one call to the server's redeemLoyaltyDonation mutation as an Apollo operation. The
 * constructor's cardNumber and points reach the request through serializeVariables, while
 * document() and id() supply the query text and its hash. The reply is parsed by the adapter from
 * adapter() into Data, and every reply field is nullable.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RedeemLoyaltyDonationsMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RedeemLoyaltyDonationsMutation_VariablesAdapter

data class RedeemLoyaltyDonationsMutation(
  val cardNumber: String,
  val points: Int,
) : Mutation<RedeemLoyaltyDonationsMutation.Data> {
  /**
   * Passing false asks Apollo not to buffer the response object before reading it, so its fields
   * are parsed straight from the stream.
   */
  override fun adapter(): ObjectAdapter<Data> = RedeemLoyaltyDonationsMutation_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = RedeemLoyaltyDonationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  /**
   * Describes the reply as a field named data of the schema's Mutation type, whose selections list
   * the fields to read under it.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RedeemLoyaltyDonationsMutationSelections.redeemLoyaltyDonationFields)
  .build()


  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "39a8af300bd9e5e0f7fea059d5a67c4446b71104b8ab01d8145dda59a69b99c7"

    /**
     * Each ${'$'} is a Kotlin template that emits a literal dollar sign, so the server receives
     * $cardNumber and $points as GraphQL variables and not as interpolated values.
     */
    val OPERATION_DOCUMENT: String =
        "mutation redeemLoyaltyDonations(${'$'}cardNumber: String!, ${'$'}points: Int!) { redeemLoyaltyDonation(cardNumber: ${'$'}cardNumber, points: ${'$'}points) { msg code result } }"

    val OPERATION_NAME: String = "redeemLoyaltyDonations"
  }

  /**
   * The field is nullable, so a null redeemLoyaltyDonation in the reply parses to null instead of
   * failing.
   */
  data class Data(val redeemLoyaltyDonation: RedeemLoyaltyDonation?) : Mutation.Data

  data class RedeemLoyaltyDonation(
    val msg: String?,
    val code: String?,
    val result: String?,
  )
}
