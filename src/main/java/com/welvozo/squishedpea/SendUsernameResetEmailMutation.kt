/*
 * Sends a mutation asking the server to email the username for an address, and reads back a single
 * result string. SendUsernameResetEmailMutation_VariablesAdapter writes the one email property
 * through toJson. The response adapter then parses the sendUsernameEmail object into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SendUsernameResetEmailMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.SendUsernameResetEmailMutation_VariablesAdapter

/**
 * The schema field is sendUsernameEmail, not the operation's name. Only email is sent.
 */
data class SendUsernameResetEmailMutation(
  val email: String,
) : Mutation<SendUsernameResetEmailMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.SendUsernameResetEmailMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendUsernameResetEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Passing false selects the unbuffered object adapter.
   */
  override fun adapter(): ObjectAdapter<Data> = SendUsernameResetEmailMutation_ResponseAdapter.Data.obj(
      false)

  data class Data(
    val sendUsernameEmail: SendUsernameEmail?,
  ) : Mutation.Data

  /**
   * As with the password reset reply, only a nullable result comes back, so a caller checks both
   * it and the enclosing object for null.
   */
  data class SendUsernameEmail(
    val result: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "61298cd28f6dd0b18bcd8d32d6220c0f47459b7d2b1a814b0d2eb90a9c4d1a2f"

    /**
     * email is String! here, unlike the optional email in the password reset mutation, which is
     * why the Kotlin property is non-null.
     */
    val OPERATION_DOCUMENT: String =
        "mutation sendUsernameResetEmail(${'$'}email: String!) { sendUsernameEmail(email: ${'$'}email) { result } }"

    const val OPERATION_NAME: String = "sendUsernameResetEmail"
  }
}
