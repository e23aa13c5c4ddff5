/*
 * Builds the request that sets a basket's driver tip and reads back the stored amount. Apollo
 * takes document(), id() and serializeVariables() to form the request, parses the reply's data
 * object through adapter() into Data, and uses rootField() for the field tree of that reply.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AddDriverTipMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.AddDriverTipMutation_VariablesAdapter

/**
 * Sets the basket's driver tip; the field sent is updateDriverTip, which answers the tip kept.
 */
data class AddDriverTipMutation(
  val basketId: String,
  val tipAmount: Double
) : Mutation<AddDriverTipMutation.Data> {
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.AddDriverTipMutationSelections.rootSelections)
  .build()

  override fun name(): String = "addDriverTip"

  override fun id(): String = "9310368ecfb21331d10cb268fc1d73336b26bfac8c284a02f1a5ee3b2d647016"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes basketId and tipAmount as the variables JSON. tipAmount fills the document's Float!
   * variable, which a Kotlin Double carries.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = AddDriverTipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): ObjectAdapter<Data> = AddDriverTipMutation_ResponseAdapter.Data.obj()

  companion object {
    // The \$ escapes keep each $ literal, so Kotlin does not read the GraphQL variable names as
    // string templates.
    const val OPERATION_DOCUMENT: String =
        "mutation addDriverTip(\$basketId: String!, \$tipAmount: Float!) { updateDriverTip(basketId: \$basketId, tipAmount: \$tipAmount) { amount } }"
  }

  data class Data(
    val updateDriverTip: UpdateDriverTip?
  ) : Mutation.Data

  /**
   * amount is nullable, so a reply that sets no amount still parses; updateDriverTip in Data may
   * also be null.
   */
  data class UpdateDriverTip(
    val amount: Double?
  )
}
