/*
 * Describes one GraphQL mutation for the Apollo client. The instance holds the three variables,
 * and document() supplies the operation text. serializeVariables hands this instance to the
 * variables adapter, which writes the variables as JSON. adapter() turns the reply into Data,
 * which holds only the returned code.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateDeliveryInstructionsMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateDeliveryInstructionsMutation_VariablesAdapter
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import com.welvozo.squishedpea.type.OrderAdjustmentUpdateType

@Suppress("warnings")

data class UpdateDeliveryInstructionsMutation(
  val adjustmentData: Optional.Present<*>,
  val basketId: Optional<*>,
  val adjustmentType: OrderAdjustmentUpdateType,
) : Mutation<UpdateDeliveryInstructionsMutation.Data> {

  /**
   * The text declares adjustmentData and basketId as nullable and adjustmentType as non-null,
   * matching the Kotlin property types, and it selects only code from updateOrderAdjustment.
   */
  override fun document(): String =
      "mutation UpdateDeliveryInstructions(${'$'}adjustmentData: OrderAdjustmentType, ${'$'}basketId: ID, ${'$'}adjustmentType: OrderAdjustmentUpdateType!) { updateOrderAdjustment(adjustmentType: ${'$'}adjustmentType, adjustmentData: ${'$'}adjustmentData, basketId: ${'$'}basketId) { code } }"

  override fun id(): String = "ed9bcc39859c395de369fad7f01520613bdc9a19ccb81c91fbc1c8f589a3fa34"
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateDeliveryInstructionsMutationSelections.updateOrderAdjustmentSelections)
  .build()


  override fun name(): String = "UpdateDeliveryInstructions"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    UpdateDeliveryInstructionsMutation_VariablesAdapter.serializeVariables(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> =
      UpdateDeliveryInstructionsMutation_ResponseAdapter.Data.obj(false)

  data class Data(
    val updateOrderAdjustment: UpdateOrderAdjustment?,
  ) : Mutation.Data
  data class UpdateOrderAdjustment(
    val code: OrderAdjustmentCode?,
  )

  companion object
}
