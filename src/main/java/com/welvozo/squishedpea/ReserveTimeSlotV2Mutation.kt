/*
 * Describes a GraphQL mutation that reserves a time slot for a basket and an order at a service
 * location, for a given user, using five required IDs. The reply's code, result and
 * cookieAdapterToken strings come back in ReserveTimeSlotV2. A client sends OPERATION_DOCUMENT,
 * writes all five IDs through serializeVariables and decodes the reply through adapter().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ReserveTimeSlotV2Mutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.ReserveTimeSlotV2Mutation_VariablesAdapter

/**
 * All five parameters are plain Strings bound to ID! variables; each one is written into the
 * variables object by its name, so the order of the parameters does not change the request.
 */
data class ReserveTimeSlotV2Mutation(
  val serviceLocationId: String,
  val userId: String,
  val orderId: String,
  val slotId: String,
  val basketId: String
) : Mutation<ReserveTimeSlotV2Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ReserveTimeSlotV2MutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ReserveTimeSlotV2Mutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = ReserveTimeSlotV2Mutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val reserveTimeSlotV2: ReserveTimeSlotV2?
  ) : Mutation.Data

  /**
   * cookieAdapterToken is nullable like the other fields, so callers must check it before they use
   * it.
   */
  data class ReserveTimeSlotV2(
    val code: String?,
    val result: String?,
    val cookieAdapterToken: String?
  )

  /**
   * OPERATION_ID is a fixed identifier returned by id(), kept apart from the query text that
   * document() returns.
   */
  companion object {
    const val OPERATION_ID: String =
        "c7e17a26fe97c1de0acc7f8100c10bae99a7a4151f4874ca06a8ea066d5ed370"

    val OPERATION_DOCUMENT: String =
        "mutation reserveTimeSlotV2(\$serviceLocationId: ID!, \$userId: ID!, \$orderId: ID!, \$slotId: ID!, \$basketId: ID!) { reserveTimeSlotV2(serviceLocationId: \$serviceLocationId, userId: \$userId, orderId: \$orderId, slotId: \$slotId, basketId: \$basketId) { code result cookieAdapterToken } }"

    val OPERATION_NAME: String = "reserveTimeSlotV2"
  }
}
