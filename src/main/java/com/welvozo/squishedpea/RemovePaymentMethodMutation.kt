/*
 * Describes a GraphQL mutation that removes a stored payment option, chosen by an integer capsId,
 * and reads back a code and a message. An Apollo client takes an instance, sends
 * OPERATION_DOCUMENT or OPERATION_ID, writes the variables through serializeVariables, and turns
 * the reply into Data with adapter(). The query text, the selections used in rootField and the
 * response adapter all describe the same code and msg fields, so a change to one must be matched
 * in the others.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RemovePaymentMethodMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RemovePaymentMethodMutation_VariablesAdapter

/**
 * capsId is sent as the required Int variable $capsId, so every instance carries a value for it.
 */
data class RemovePaymentMethodMutation(
  val capsId: Int
) : Mutation<RemovePaymentMethodMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RemovePaymentMethodMutationSelections.removePaymentOptionFields)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    RemovePaymentMethodMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = RemovePaymentMethodMutation_ResponseAdapter.Data.obj(
      false)

  /**
   * removePaymentOption is null whenever the server returns null for that field.
   */
  data class Data(
    val removePaymentOption: RemovePaymentOption?
  ) : Mutation.Data

  data class RemovePaymentOption(
    val code: String?,
    val msg: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "1f002964ee59b862429fcabe3b56518370277dcf41636e645d85acd4c4541ad8"

    val OPERATION_DOCUMENT: String =
        "mutation removePaymentMethod(\$capsId: Int!) { removePaymentOption(capsId: \$capsId) { code msg } }"

    val OPERATION_NAME: String = "removePaymentMethod"
  }
}
