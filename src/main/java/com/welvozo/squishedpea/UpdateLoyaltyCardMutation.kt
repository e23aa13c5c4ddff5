/*
 * Wraps the updateLoyaltyCard mutation, which sends a card number and a last name, both required,
 * and reads back the card number the server returns. The instance is the variable holder passed to
 * the variables adapter in serializeVariables, while adapter() maps the reply into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateLoyaltyCardMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateLoyaltyCardMutation_VariablesAdapter

@Suppress("warnings")

data class UpdateLoyaltyCardMutation(
  val cardNumber: String,
  val lastName: String,
) : Mutation<UpdateLoyaltyCardMutation.Data> {

  override fun document(): String =
      "mutation updateLoyaltyCard(${'$'}cardNumber: String!, ${'$'}lastName: String!) { updateLoyaltyCard(cardNumber: ${'$'}cardNumber, lastName: ${'$'}lastName) { cardNumber } }"

  /**
   * Apollo may send this identifier in place of the full document text, for instance with
   * persisted queries, so it stays paired with the text that document() returns.
   */
  override fun id(): String = "00b3cdf5d0d327f92ef283693c77e39d7f9440f9c96b5c8af819417d2b48a110"
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateLoyaltyCardMutationSelections.updateLoyaltyCardSelections)
  .build()


  override fun name(): String = "updateLoyaltyCard"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    UpdateLoyaltyCardMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = UpdateLoyaltyCardMutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val updateLoyaltyCard: UpdateLoyaltyCard?,
  ) : Mutation.Data
  /**
   * Holds the server's cardNumber, not the one that was sent. It is nullable, and
   * Data.updateLoyaltyCard is itself null when the server returns no object.
   */
  data class UpdateLoyaltyCard(
    val cardNumber: String?,
  )

  companion object
}
