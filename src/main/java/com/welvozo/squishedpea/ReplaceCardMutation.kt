/*
 * Describes a GraphQL mutation that asks the server to replace a loyalty card, given its card
 * number, and returns msg and code strings. The client sends OPERATION_DOCUMENT or OPERATION_ID,
 * writes cardNumber as the required $cardNumber String, and parses the reply into Data with
 * adapter().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ReplaceCardMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.ReplaceCardMutation_VariablesAdapter

data class ReplaceCardMutation(
  val cardNumber: String
) : Mutation<ReplaceCardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  /**
   * Describes the reply as a root field named data of the Mutation type, using the selection set
   * kept alongside this class.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ReplaceCardMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ReplaceCardMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = ReplaceCardMutation_ResponseAdapter.Data.obj(
      false)

  /**
   * replaceLoyaltyCard is null if the server returns null for it, and both of its fields are
   * nullable as well, so a reply may carry msg, code, both or neither.
   */
  data class Data(
    val replaceLoyaltyCard: ReplaceLoyaltyCard?
  ) : Mutation.Data

  data class ReplaceLoyaltyCard(
    val msg: String?,
    val code: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "eb77d69c380d7f08960c79227cdfeb8d6b03a68ca0d1a3306bf92145e5dd00a7"

    val OPERATION_DOCUMENT: String =
        "mutation replaceCard(\$cardNumber: String!) { replaceLoyaltyCard(cardNumber: \$cardNumber) { msg code } }"

    val OPERATION_NAME: String = "replaceCard"
  }
}
