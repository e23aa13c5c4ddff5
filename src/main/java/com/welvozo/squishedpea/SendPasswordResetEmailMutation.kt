/*
 * Sends a mutation asking the server to email a password reset for an email, a username or both,
 * and reads back a single result string. When Apollo calls serializeVariables,
 * SendPasswordResetEmailMutation_VariablesAdapter writes the two properties through toJson. The
 * response adapter then builds Data around the sendPasswordResetEmail object.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SendPasswordResetEmailMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.SendPasswordResetEmailMutation_VariablesAdapter

/**
 * Both email and username are declared nullable in the document; only result is read back.
 */
data class SendPasswordResetEmailMutation(
  val email: String?,
  val username: String?,
) : Mutation<SendPasswordResetEmailMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.SendPasswordResetEmailMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendPasswordResetEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Passing false selects the unbuffered object adapter.
   */
  override fun adapter(): ObjectAdapter<Data> = SendPasswordResetEmailMutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val sendPasswordResetEmail: SendPasswordResetEmail?,
  ) : Mutation.Data

  /**
   * Both result and the enclosing sendPasswordResetEmail are nullable, so a caller checks two
   * levels before reading the reply.
   */
  data class SendPasswordResetEmail(
    val result: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "b5b487a5d3101d235ce82a487c9bfa9d541cf3f45bd37badb24974ef54e8f837"

    /**
     * Neither variable carries a !, which matches both Kotlin properties being nullable.
     */
    val OPERATION_DOCUMENT: String =
        "mutation sendPasswordResetEmail(${'$'}email: String, ${'$'}username: String) { sendPasswordResetEmail(email: ${'$'}email, username: ${'$'}username) { result } }"

    const val OPERATION_NAME: String = "sendPasswordResetEmail"
  }
}
