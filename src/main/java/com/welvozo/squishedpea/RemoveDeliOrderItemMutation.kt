/*
 * Sends a mutation that removes one product from a deli order, identified by orderId and
 * productId, and reads back the order's id, status and total. When Apollo calls
 * serializeVariables, RemoveDeliOrderItemMutation_VariablesAdapter writes the two properties
 * through toJson. The response adapter then builds Data around the removeDeliOrderItem object.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RemoveDeliOrderItemMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RemoveDeliOrderItemMutation_VariablesAdapter

/**
 * Takes one product out of a deli order placed ahead; the answer is the order as the server now keeps it.
 */
data class RemoveDeliOrderItemMutation(
  val orderId: String,
  val productId: String,
) : Mutation<RemoveDeliOrderItemMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RemoveDeliOrderItemMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RemoveDeliOrderItemMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Passing false selects the unbuffered object adapter, the same choice the other mutations make.
   */
  override fun adapter(): ObjectAdapter<Data> = RemoveDeliOrderItemMutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val removeDeliOrderItem: RemoveDeliOrderItem?,
  ) : Mutation.Data

  /**
   * Has the same three fields as PlaceDeliOrderMutation.PlaceDeliOrder but is a separate class, so
   * values do not pass between the two without copying; each field may be null.
   */
  data class RemoveDeliOrderItem(
    val orderId: String?,
    val status: String?,
    val total: Double?,
  )

  companion object {
    const val OPERATION_ID: String =
        "9a3e1c7b5d2f48e0a6c4b2d0f8e6a4c2b0d8f6e4a2c0b8d6f4e2a0c8b6d4f2e0"

    /**
     * Both variables are String!, so the document requires them, and the Kotlin properties are
     * non-null to match.
     */
    val OPERATION_DOCUMENT: String =
        "mutation removeDeliOrderItem(${'$'}orderId: String!, ${'$'}productId: String!) { removeDeliOrderItem(orderId: ${'$'}orderId, productId: ${'$'}productId) { orderId status total } }"

    const val OPERATION_NAME: String = "removeDeliOrderItem"
  }
}
