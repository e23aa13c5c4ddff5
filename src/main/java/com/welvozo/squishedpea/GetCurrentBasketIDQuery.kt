/*
 * Describes a GraphQL query with no variables that asks the server for the current basket ID. The
 * Apollo runtime sends document() or id(), writes nothing in serializeVariables, and decodes the
 * reply through the response adapter into Data, whose currentBasketId may be null.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetCurrentBasketIDQuery_ResponseAdapter

class GetCurrentBasketIDQuery : Query<GetCurrentBasketIDQuery.Data> {
  override fun adapter(): ObjectAdapter<Data> =
    GetCurrentBasketIDQuery_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
  }

  /**
   * The query holds no state, so any two instances of exactly this class are equal; hashCode uses
   * the class hash so it agrees with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetCurrentBasketIDQuerySelections.currentBasketIdFields)
  .build()


  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "b0aec294da6f4538e3761edfa004fb6802dec1ca04a93ed0eeb39cc7a0f6c979"

    const val OPERATION_NAME: String = "getCurrentBasketID"

    val OPERATION_DOCUMENT: String =
      """
      query getCurrentBasketID { currentBasketId }
      """.trimIndent()
  }

  data class Data(
    val currentBasketId: String?,
  ) : Query.Data
}
