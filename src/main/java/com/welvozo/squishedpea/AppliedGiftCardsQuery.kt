/*
 * Describes one GraphQL query that fetches the gift cards applied to a basket, for use with an
 * Apollo client. The client sends OPERATION_DOCUMENT or its OPERATION_ID, with basketId written as
 * a variable by serializeVariables. It then decodes the JSON reply through adapter() into Data,
 * AppliedGiftCards and GiftCard.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AppliedGiftCardsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.AppliedGiftCardsQuery_VariablesAdapter

data class AppliedGiftCardsQuery(
    val basketId: String
) : Query<AppliedGiftCardsQuery.Data> {
  override fun id(): String = OPERATION_ID
  /**
   * Builds a new root field on every call, named data and typed by the schema's Query root,
   * carrying this query's root selections.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.AppliedGiftCardsQuerySelections.rootSelections)
  .build()


  override fun name(): String = "appliedGiftCards"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = AppliedGiftCardsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Delegates to the variables adapter, which writes basketId as the document's $basketId String!
   * argument.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AppliedGiftCardsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Every field in this tree is nullable, so callers must handle a null appliedGiftCards, a null
   * giftCards list and null card values.
   */
  data class Data(
    val appliedGiftCards: AppliedGiftCards?
  ) : Query.Data

  data class AppliedGiftCards(
    val description: String?,
    val giftCards: List<GiftCard>?
  )

  data class GiftCard(
    val amount: Double?,
    val userId: String?,
    val cardNumber: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "fdad09ad1dd20b6b9a80b18099763e42016526cb78d1ff246433a148ea5d0530"

    val OPERATION_DOCUMENT: String =
        "query appliedGiftCards(\$basketId: String!) { appliedGiftCards(basketId: \$basketId) { description giftCards { amount userId cardNumber } } }"
  }
}
