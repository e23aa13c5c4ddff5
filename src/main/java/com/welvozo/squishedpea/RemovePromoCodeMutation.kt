/*
 * Describes a GraphQL mutation that removes the promo code adjustment from a basket and returns
 * the resulting adjustment code as an OrderAdjustmentCode. The adjustment type is fixed to
 * PromoCode inside OPERATION_DOCUMENT, so basketId is the only value a caller can set. A client
 * sends the document, writes the variables through the variables adapter and decodes the reply
 * into Data through adapter().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RemovePromoCodeMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RemovePromoCodeMutation_VariablesAdapter
import com.welvozo.squishedpea.type.OrderAdjustmentCode

/**
 * basketId uses Optional so that Optional.Absent leaves $basketId out of the variables entirely,
 * while Optional.Present(null) sends an explicit null; the document declares it as a nullable ID.
 */
data class RemovePromoCodeMutation(
  val basketId: Optional<String?>
) : Mutation<RemovePromoCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RemovePromoCodeMutationSelections.removeOrderAdjustmentFields)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    RemovePromoCodeMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = RemovePromoCodeMutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val removeOrderAdjustment: RemoveOrderAdjustment?
  ) : Mutation.Data

  data class RemoveOrderAdjustment(
    val code: OrderAdjustmentCode?
  )

  companion object {
    const val OPERATION_ID: String =
        "b35a99cc291dfd37792490565ccd3dadbce6c2df7ebdf2ca7cb2eeabec8b89de"

    val OPERATION_DOCUMENT: String =
        "mutation RemovePromoCode(\$basketId: ID) { removeOrderAdjustment(adjustmentType: PromoCode, basketId: \$basketId) { code } }"

    val OPERATION_NAME: String =
        "RemovePromoCode"
  }
}
