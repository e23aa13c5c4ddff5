/*
 * Describes the cancelOrder GraphQL mutation for one basket, decoded into Data and CancelOrder
 * with nullable code, msg and result. An Apollo client sends the document or its id, writes
 * basketId through serializeVariables, and reads the reply through adapter().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CancelOrderMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.CancelOrderMutation_VariablesAdapter

/**
 * basketId is a plain String here but goes out as the document's ID! variable. As a data class,
 * two instances with the same basketId are equal.
 */
data class CancelOrderMutation(
    val basketId: String
) : Mutation<CancelOrderMutation.Data> {
  override fun id(): String = OPERATION_ID
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CancelOrderMutationSelections.rootSelections)
  .build()


  override fun name(): String = "cancelOrder"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = CancelOrderMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CancelOrderMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val cancelOrder: CancelOrder?
  ) : Mutation.Data

  data class CancelOrder(
    val code: String?,
    val msg: String?,
    val result: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "7fa93d5805e6981d4a2962d5ec4ad8b2156881e5306b8ada6fb9663ce01f930b"

    /**
     * isMarketPlaceOrder is fixed to false inside the document, so this operation cannot send that
     * flag as true. Only basketId varies between calls.
     */
    val OPERATION_DOCUMENT: String =
        "mutation cancelOrder(\$basketId: ID!) { cancelOrder(basketId: \$basketId, isMarketPlaceOrder: false) { code msg result } }"
  }
}
