/*
 * Requests a loyalty card with three variables and reads back a single result string. The
 * variables adapter writes the address input object, the e-mail and the subscription list from
 * this instance, and adapter() reads the reply's data object into Data. Unlike the other responses
 * in these files, Data's allocateLoyaltyCard is non-null, so the response adapter must produce an
 * object for it; result inside it may still be null.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AllocateLoyaltyCardMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.AllocateLoyaltyCardMutation_VariablesAdapter
import com.welvozo.squishedpea.type.UserAddressInput

/**
 * Allocates a new loyalty card to the signed-in account: the holder's name and mailing address,
 * the card's e-mail and its marketing subscriptions.
 */
data class AllocateLoyaltyCardMutation(
  val deliveryAddress: UserAddressInput,
  val email: String,
  val marketingSubscriptions: List<String>
) : Mutation<AllocateLoyaltyCardMutation.Data> {
  data class Data(
    val allocateLoyaltyCard: AllocateLoyaltyCard
  ) : Mutation.Data

  data class AllocateLoyaltyCard(
    val result: String?
  )

  override fun adapter(): ObjectAdapter<AllocateLoyaltyCardMutation.Data> = AllocateLoyaltyCardMutation_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.AllocateLoyaltyCardMutationSelections.rootSelections)
  .build()

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this instance to the variables adapter, which fills the three variables of DOCUMENT.
   * marketingSubscriptions holds non-null Strings, although the document's [String]! would accept
   * null entries.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AllocateLoyaltyCardMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }
  companion object {
    const val OPERATION_ID: String = "5d0c6b3a1f2e4c8d9a7b6e5f4d3c2b1a0f9e8d7c6b5a4f3e2d1c0b9a8f7e6d5c"
    /**
     * ${'$'} inserts a literal $, so the GraphQL variable names are not read as Kotlin templates.
     */
    val DOCUMENT: String =
        "mutation allocateLoyaltyCard(${'$'}deliveryAddress: UserAddressInput!, ${'$'}email: String!, ${'$'}marketingSubscriptions: [String]!) { allocateLoyaltyCard(deliveryAddress: ${'$'}deliveryAddress, email: ${'$'}email, marketingSubscriptions: ${'$'}marketingSubscriptions) { result } }"

    const val OPERATION_NAME: String = "allocateLoyaltyCard"
  }
}
