/*
 * Sends a promo code for a basket and reads back the resulting adjustment code. The instance's two
 * values fill the document's variables through the variables adapter. adapter() then reads the
 * reply's data object into Data, whose single field carries an OrderAdjustmentCode enum value or
 * null.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AddNormalPromoCodeMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.AddNormalPromoCodeMutation_VariablesAdapter
import com.welvozo.squishedpea.type.OrderAdjustmentCode

/**
 * Applies a promo code to the basket: adjustmentData carries the code, and the adjustment type is
 * fixed to PromoCode in the document.
 */
data class AddNormalPromoCodeMutation(
  val adjustmentData: String,
  val basketId: String
) : Mutation<AddNormalPromoCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.AddNormalPromoCodeMutationSelections.rootSelections)
  .build()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    AddNormalPromoCodeMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the generated response adapter so that it reads the data object straight from
   * the JSON stream without buffering it first.
   */
  override fun adapter(): ObjectAdapter<Data> = AddNormalPromoCodeMutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val updateOrderAdjustment: UpdateOrderAdjustment?
  ) : Mutation.Data

  data class UpdateOrderAdjustment(
    val code: OrderAdjustmentCode?
  )

  companion object {
    const val OPERATION_ID: String =
        "c3ea3f502dbedf6a46e225604ca60293791940a6f6d679c4be506f12b05e4efb"

    /**
     * The \$ escapes keep each $ literal for GraphQL. basketId is declared ID! here, while the
     * Kotlin property is a plain String.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AddNormalPromoCode(\$adjustmentData: String!, \$basketId: ID!) { updateOrderAdjustment(adjustmentData: \$adjustmentData, adjustmentType: PromoCode, basketId: \$basketId) { code } }"

    val OPERATION_NAME: String =
        "AddNormalPromoCode"
  }
}
