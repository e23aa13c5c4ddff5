/*
 * Wraps the InitiateEbtPinpad mutation: it sends two required Int variables and reads back accuId,
 * capsId, responseCode and transactionId. rootField() is typed by the schema's Mutation root
 * rather than Query. The data class derives its equality and hashing from the two constructor
 * values, and the reply is parsed through the response adapter into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.InitiateEbtPinpadMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.InitiateEbtPinpadMutation_VariablesAdapter

/**
 * initiateEbtPinpadServiceLocationId is also the name of the variable in DOCUMENT, which passes it
 * as the serviceLocationId argument, so renaming the property means changing the variable name in
 * DOCUMENT to match.
 */
data class InitiateEbtPinpadMutation(
  val capsId: Int,
  val initiateEbtPinpadServiceLocationId: Int
) : Mutation<InitiateEbtPinpadMutation.Data> {
  @Suppress("ImmutableEntity")
  data class Data(
    val initiateEbtPinpad: InitiateEbtPinpad?
  ) : Mutation.Data

  /**
   * All four result fields are nullable, so callers get null for any field the server leaves out,
   * including responseCode and transactionId.
   */
  data class InitiateEbtPinpad(
    val accuId: String?,
    val capsId: Int?,
    val responseCode: String?,
    val transactionId: String?
  )

  override fun adapter(): ObjectAdapter<InitiateEbtPinpadMutation.Data> = InitiateEbtPinpadMutation_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.InitiateEbtPinpadMutationSelections.__root)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InitiateEbtPinpadMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }
  companion object {
    const val OPERATION_ID: String = "2d1702924071fdf2801a616fee31e24f39c023ec1e75029fea16de2cb2b799c8"
    @Suppress("UnusedPrivateMember")
    val DOCUMENT: String =
        "mutation InitiateEbtPinpad(${'$'}capsId: Int!, ${'$'}initiateEbtPinpadServiceLocationId: Int!) { initiateEbtPinpad(capsId: ${'$'}capsId, serviceLocationId: ${'$'}initiateEbtPinpadServiceLocationId) { accuId capsId responseCode transactionId } }"

    const val OPERATION_NAME: String = "InitiateEbtPinpad"
  }
}
