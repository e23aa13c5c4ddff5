/*
 * Sends a mutation that places a deli order and reads back the order's id, status and total. The
 * constructor properties are the mutation's variables. When Apollo calls serializeVariables,
 * PlaceDeliOrderMutation_VariablesAdapter writes them from this instance. The response adapter
 * then parses the placeDeliOrder result into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.PlaceDeliOrderMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.PlaceDeliOrderMutation_VariablesAdapter

/**
 * Places a deli order ahead: the deli cart's products and quantities (same order in both lists), for
 * pickup at the deli store at the picked pickup slot.
 */
data class PlaceDeliOrderMutation(
  val storeNumber: String,
  val slotId: Int,
  val phone: String?,
  val productIds: List<String>,
  val quantities: List<Int>,
) : Mutation<PlaceDeliOrderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.PlaceDeliOrderMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Index i of productIds pairs with index i of quantities. For example, productIds = ["p1",
    // "p2"] with quantities = [3, 1] asks for 3 of p1 and 1 of p2. phone may be null because the
    // document declares it as plain String.
    PlaceDeliOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Passing false asks for the unbuffered object adapter, which reads fields in the order they
   * arrive.
   */
  override fun adapter(): ObjectAdapter<Data> = PlaceDeliOrderMutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val placeDeliOrder: PlaceDeliOrder?,
  ) : Mutation.Data

  /**
   * All three fields are nullable, so a present placeDeliOrder object can still lack an orderId or
   * a total.
   */
  data class PlaceDeliOrder(
    val orderId: String?,
    val status: String?,
    val total: Double?,
  )

  companion object {
    const val OPERATION_ID: String =
        "5f0c2d3e8b7a41d69c1e2f4a6b8d0c3e5a7f9b1d2c4e6a8f0b2d4c6e8a0f2b4d"

    /**
     * This is a plain val rather than const, so it is read at runtime instead of being inlined
     * into callers; each ${'$'} puts a literal dollar sign before a variable name.
     */
    val OPERATION_DOCUMENT: String =
        "mutation placeDeliOrder(${'$'}storeNumber: String!, ${'$'}slotId: Int!, ${'$'}phone: String, ${'$'}productIds: [String!]!, ${'$'}quantities: [Int!]!) { placeDeliOrder(storeNumber: ${'$'}storeNumber, slotId: ${'$'}slotId, phone: ${'$'}phone, productIds: ${'$'}productIds, quantities: ${'$'}quantities) { orderId status total } }"

    const val OPERATION_NAME: String = "placeDeliOrder"
  }
}
