/*
 * Describes a GraphQL mutation that asks the server to resend an email verification for one
 * registration attempt, chosen by registrationAttemptId. The query returns code, msg and result
 * strings, and ResendEmailVerification holds them field by field. A client sends
 * OPERATION_DOCUMENT, writes the single required String variable through serializeVariables, and
 * maps the JSON reply to Data through adapter().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ResendEmailVerificationMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.ResendEmailVerificationMutation_VariablesAdapter

data class ResendEmailVerificationMutation(
  val registrationAttemptId: String
) : Mutation<ResendEmailVerificationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ResendEmailVerificationMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  /**
   * Hands the writing to the variables adapter, which puts registrationAttemptId into the JSON
   * writer; the variable is declared String! and the Kotlin type is non-null, so it is always
   * present.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ResendEmailVerificationMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = ResendEmailVerificationMutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val resendEmailVerification: ResendEmailVerification?
  ) : Mutation.Data

  /**
   * Every field is nullable, so a reply that leaves out result or msg still parses.
   */
  data class ResendEmailVerification(
    val code: String?,
    val msg: String?,
    val result: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "181660c74250b6770241863bbfc29c025e9b7bb43f0b523d39f75c1c1baf4d5b"

    val OPERATION_DOCUMENT: String =
        "mutation resendEmailVerification(\$registrationAttemptId: String!) { resendEmailVerification(registrationAttemptId: \$registrationAttemptId) { code msg result } }"

    val OPERATION_NAME: String = "resendEmailVerification"
  }
}
