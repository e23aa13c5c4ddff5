/*
 * Wraps the UpdateDeliveryPreference mutation, which sets one user preference key to a value. The
 * two constructor properties are the variables that the variables adapter writes. document() gives
 * the operation text, and adapter() reads the reply into Data with the server's code, msg and
 * result strings.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateDeliveryPreferenceMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateDeliveryPreferenceMutation_VariablesAdapter
import com.welvozo.squishedpea.type.UserPreferenceKey

@Suppress("warnings")

data class UpdateDeliveryPreferenceMutation(
  val preference: UserPreferenceKey,
  val value: Any,
) : Mutation<UpdateDeliveryPreferenceMutation.Data> {

  override fun document(): String =
      "mutation UpdateDeliveryPreference(${'$'}preference: UserPreferenceKey!, ${'$'}value: PdlUserPreferenceType!) { updateUserPreference(preference: ${'$'}preference, value: ${'$'}value) { code msg result } }"

  override fun id(): String = "0c499188b482ccf2ebaddb4b7ae3c4bc1dbdd5782507028280cb295d3850c659"

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateDeliveryPreferenceMutationSelections.updateUserPreferenceSelections)
  .build()

  override fun name(): String = "UpdateDeliveryPreference"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    UpdateDeliveryPreferenceMutation_VariablesAdapter.serializeVariables(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> =
      UpdateDeliveryPreferenceMutation_ResponseAdapter.Data.obj(false)

  data class Data(
    val updateUserPreference: UpdateUserPreference?,
  ) : Mutation.Data
  /**
   * All three fields are nullable, so a reply that omits or nulls any of them still parses, and
   * callers must check each field before use.
   */
  data class UpdateUserPreference(
    val code: String?,
    val msg: String?,
    val result: String?,
  )

  companion object
}
