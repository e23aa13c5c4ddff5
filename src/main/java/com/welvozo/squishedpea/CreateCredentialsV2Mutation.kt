/*
 * Describes the createCredentialsV2 mutation, which calls the same createCredsV2 server field as
 * CreateCredentialsMutation. It selects two more fields, email and registrationAttemptId, and
 * gives recaptchaVerified a different default. Variables go out through serializeVariables and the
 * variables adapter, and replies come back through adapter() into Data and CreateCredsV2. id(),
 * name() and document() return the companion constants, so a change to the document text changes
 * what is sent under this operation's name.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CreateCredentialsV2Mutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.CreateCredentialsV2Mutation_VariablesAdapter

/**
 * When recaptchaVerified is left Optional.Absent and not sent, the document's default of true
 * applies. CreateCredentialsMutation declares false for the same case.
 */
public data class CreateCredentialsV2Mutation(
  public val username: String,
  public val password: String,
  public val recaptchaVerified: Optional<Boolean?> = Optional.Absent,
) : Mutation<CreateCredentialsV2Mutation.Data> {
  public override fun id(): String = CreateCredentialsV2Mutation_OPERATION_ID

  public override fun document(): String = CreateCredentialsV2Mutation_OPERATION_DOCUMENT
  /**
   * Uses __mutationSelections where CreateCredentialsMutation uses __root, so the two operations
   * hand different selection sets to field-based library features.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CreateCredentialsV2MutationSelections.__mutationSelections)
  .build()


  public override fun name(): String = CreateCredentialsV2Mutation_OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCredentialsV2Mutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this, )
  }

  public override fun adapter(): ObjectAdapter<Data> =
      CreateCredentialsV2Mutation_ResponseAdapter.Data.obj(false, )

  public companion object {
    public const val CreateCredentialsV2Mutation_OPERATION_ID: String =
        "ab884d536e082fe593c30031d5e3efb9276c6cfd14c184c7e770140c282ce7c0"

    public const val CreateCredentialsV2Mutation_OPERATION_DOCUMENT: String =
        "mutation createCredentialsV2(${'$'}username: String!, ${'$'}password: String!, ${'$'}recaptchaVerified: Boolean = true ) { createCredsV2(username: ${'$'}username, password: ${'$'}password, recaptchaVerified: ${'$'}recaptchaVerified) { code email registrationAttemptId result } }"

    public const val CreateCredentialsV2Mutation_OPERATION_NAME: String = "createCredentialsV2"
  }

  /**
   * A null createCredsV2 means the server returned no object for the field, for example alongside
   * errors.
   */
  public data class Data(
    public val createCredsV2: CreateCredsV2?,
  ) : Mutation.Data

  /**
   * Every field is nullable, so a present object can still lack email or registrationAttemptId.
   */
  public data class CreateCredsV2(
    public val code: String?,
    public val email: String?,
    public val registrationAttemptId: String?,
    public val result: String?,
  )
}
