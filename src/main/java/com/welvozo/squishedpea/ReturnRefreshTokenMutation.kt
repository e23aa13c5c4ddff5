/*
 * Describes the ReturnRefreshToken mutation, which sends one service location id to refreshTokenV2
 * and reads back cookieAdapterToken and msg. serializeVariables hands this instance to its
 * variables adapter, and adapter() turns the reply into Data. rootField() pairs the Mutation type
 * with this operation's selections. The id, document and name methods return the companion
 * constants.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ReturnRefreshTokenMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.ReturnRefreshTokenMutation_VariablesAdapter

data class ReturnRefreshTokenMutation(
  val serviceLocationId: String,
) : Mutation<ReturnRefreshTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ReturnRefreshTokenMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReturnRefreshTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = ReturnRefreshTokenMutation_ResponseAdapter.Data.obj(
      false)

  /**
   * refreshTokenV2 is nullable, so callers must handle a Data that carries no refresh result.
   */
  data class Data(
    val refreshTokenV2: RefreshTokenV2?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Both fields are nullable, so a reply can carry msg with no cookieAdapterToken, or the reverse;
   * callers must check each.
   */
  data class RefreshTokenV2(
    val cookieAdapterToken: String?,
    val msg: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "ff95a385c72ff1db95695bddb3373258162f24b31f17c9c53d218f9b1ae35664"

    val OPERATION_DOCUMENT: String =
        "mutation ReturnRefreshToken(${'$'}serviceLocationId: ID!) { refreshTokenV2(serviceLocationId: ${'$'}serviceLocationId) { cookieAdapterToken msg } }"

    const val OPERATION_NAME: String = "ReturnRefreshToken"
  }
}
