/*
 * Wraps the linkLoyaltyCard mutation, which sends a last name and a loyalty identifier, both
 * required, and reads back only the linked card number. Equality comes from the data class, the
 * variables go out through the variables adapter, and the reply is parsed through the response
 * adapter into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.LinkLoyaltyCardMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.LinkLoyaltyCardMutation_VariablesAdapter

data class LinkLoyaltyCardMutation(
  val lastName: String,
  val loyaltyIdentifier: String
) : Mutation<LinkLoyaltyCardMutation.Data> {
  @Suppress("ImmutableEntity")
  data class Data(
    val linkLoyaltyCard: LinkLoyaltyCard?
  ) : Mutation.Data

  /**
   * cardNumber is nullable, as is Data.linkLoyaltyCard, so a reply with no linked card parses to
   * null at either level.
   */
  data class LinkLoyaltyCard(
    val cardNumber: String?
  )

  override fun adapter(): ObjectAdapter<LinkLoyaltyCardMutation.Data> = LinkLoyaltyCardMutation_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.LinkLoyaltyCardMutationSelections.__root)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LinkLoyaltyCardMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }
  companion object {
    const val OPERATION_ID: String = "349f168cf26852579ad0e20b8803463ee176b04927669e0c0cf28ef89c0084c3"
    @Suppress("UnusedPrivateMember")
    val DOCUMENT: String =
        "mutation linkLoyaltyCard(${'$'}lastName: String!, ${'$'}loyaltyIdentifier: String!) { linkLoyaltyCard(lastName: ${'$'}lastName, loyaltyIdentifier: ${'$'}loyaltyIdentifier) { cardNumber } }"

    /**
     * Starts with a lowercase letter to match the operation name written in DOCUMENT exactly, and
     * the two must stay identical.
     */
    const val OPERATION_NAME: String = "linkLoyaltyCard"
  }
}
