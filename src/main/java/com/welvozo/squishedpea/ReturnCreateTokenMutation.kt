/*
 * Describes the ReturnCreateToken mutation, which passes one token to createToken and reads back a
 * single cookieAdapterToken string. The token property is the only variable the variables adapter
 * writes. The response adapter fills Data with one CreateToken. The id, document and name methods
 * each return a companion constant.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ReturnCreateTokenMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.ReturnCreateTokenMutation_VariablesAdapter

data class ReturnCreateTokenMutation(
  val token: String,
) : Mutation<ReturnCreateTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ReturnCreateTokenMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReturnCreateTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the Data adapter with buffering turned off.
   */
  override fun adapter(): ObjectAdapter<Data> = ReturnCreateTokenMutation_ResponseAdapter.Data.obj(
      false)

  /**
   * createToken is declared non-null, unlike the top-level fields of the other mutations here, so
   * callers read it without a null check; only its inner cookieAdapterToken may be null.
   */
  data class Data(
    val createToken: CreateToken,
  ) : Mutation.Data

  data class CreateToken(
    val cookieAdapterToken: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "d846f284ad51a632a7cbd231370fc8ab9bba7551af9772b30ba6c9d982fd9ba9"

    val OPERATION_DOCUMENT: String =
        "mutation ReturnCreateToken(${'$'}token: String!) { createToken(tokenId: ${'$'}token) { cookieAdapterToken } }"

    const val OPERATION_NAME: String = "ReturnCreateToken"
  }
}
