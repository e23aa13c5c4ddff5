/*
 * Describes a GraphQL mutation that sends a new password, its confirmation and a token to
 * resetPassword, and reads back code, msg and result. The three constructor properties are the
 * operation's variables. serializeVariables passes this instance to the variables adapter, which
 * writes them as JSON, and adapter() parses the reply into Data. id(), document() and name() each
 * return a fixed companion constant.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ResetPasswordMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.ResetPasswordMutation_VariablesAdapter

data class ResetPasswordMutation(
  val password: String,
  val confirmPassword: String,
  val token: String,
) : Mutation<ResetPasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  /**
   * The root field is the reply's top-level "data" object of the Mutation type, carrying the
   * selections this operation requests.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ResetPasswordMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ResetPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = ResetPasswordMutation_ResponseAdapter.Data.obj(
      false)

  /**
   * resetPassword is nullable, so a null result still yields a Data, and callers must check the
   * field before reading code, msg or result.
   */
  data class Data(
    val resetPassword: ResetPassword?,
  ) : Mutation.Data

  data class ResetPassword(
    val code: String?,
    val msg: String?,
    val result: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "498972256f36a6f442a43f790c6fafaa2f9dd3fbafe9c97c6acf08ecdec1f54a"

    val OPERATION_DOCUMENT: String =
        "mutation resetPassword(${'$'}password: String!, ${'$'}confirmPassword: String!, ${'$'}token: String!) { resetPassword(password: ${'$'}password, confirmPassword: ${'$'}confirmPassword, token: ${'$'}token) { code msg result } }"

    const val OPERATION_NAME: String = "resetPassword"
  }
}
