/*
 * Sends one write request that redeems a gift card against a basket for a given amount and reads
 * back a code, message and result. serializeVariables writes the three constructor values as
 * variables, which are sent with OPERATION_DOCUMENT. The adapter from adapter() parses the reply
 * into Data. rootField builds against the Mutation root type rather than Query.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RedeemGiftCardMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RedeemGiftCardMutation_VariablesAdapter

/**
 * amount is a Kotlin Double sent as the GraphQL Float! argument. As a data class, two instances
 * with equal amount, basketId and giftCardNumber compare equal.
 */
data class RedeemGiftCardMutation(
  val amount: Double,
  val basketId: String,
  val giftCardNumber: String
) : Mutation<RedeemGiftCardMutation.Data> {
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RedeemGiftCardMutationSelections.redeemGiftCardFields)
  .build()

  /**
   * Matches the lower-case operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "redeemGiftCard"

  override fun id(): String = "cb30cffbdc8b7e0feff0f71d3c4ed7efb44cc3f596e01ea35918b62bd699144e"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = RedeemGiftCardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): ObjectAdapter<Data> = RedeemGiftCardMutation_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_DOCUMENT: String =
        "mutation redeemGiftCard(\$amount: Float!, \$basketId: String!, \$giftCardNumber: String!) { redeemGiftCard(amount: \$amount, basketId: \$basketId, giftCardNumber: \$giftCardNumber) { code msg result } }"
  }

  /**
   * The inner field is nullable, so a reply with no redeemGiftCard object still parses into a
   * Data.
   */
  data class Data(
    val redeemGiftCard: RedeemGiftCard?
  ) : Mutation.Data

  /**
   * code, msg and result are all nullable Strings, so the outcome has to be read from whichever
   * ones the server fills.
   */
  data class RedeemGiftCard(
    val code: String?,
    val msg: String?,
    val result: String?
  )
}
