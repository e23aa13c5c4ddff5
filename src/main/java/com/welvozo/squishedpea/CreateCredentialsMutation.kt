/*
 * Describes the createCredentials GraphQL mutation for an Apollo client. The constructor holds the
 * variables, and serializeVariables passes them to the variables adapter when a request is built.
 * adapter() reads the reply into Data and CreateCredsV2. id(), name() and document() return the
 * companion constants unchanged, so the document text and the values that travel with it are kept
 * in one place.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CreateCredentialsMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.CreateCredentialsMutation_VariablesAdapter

/**
 * recaptchaVerified defaults to Optional.Absent, which is not the same as Optional.Present(null).
 * If the variable is left out of the request, GraphQL applies the document's declared default of
 * false.
 */
public data class CreateCredentialsMutation(
  public val username: String,
  public val password: String,
  public val recaptchaVerified: Optional<Boolean?> = Optional.Absent,
) : Mutation<CreateCredentialsMutation.Data> {
  public override fun id(): String = CreateCredentialsMutation_OPERATION_ID

  public override fun document(): String = CreateCredentialsMutation_OPERATION_DOCUMENT
  /**
   * Builds the top-level data field of the Mutation type with this operation's selection set.
   * Library features that walk results field by field, such as a normalized cache, use it.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CreateCredentialsMutationSelections.__root)
  .build()


  public override fun name(): String = CreateCredentialsMutation_OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCredentialsMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this, )
  }

  /**
   * The false argument is the buffered flag of the library's obj() helper, so buffering stays off
   * for the Data adapter.
   */
  public override fun adapter(): ObjectAdapter<Data> =
      CreateCredentialsMutation_ResponseAdapter.Data.obj(false, )

  public companion object {
    public const val CreateCredentialsMutation_OPERATION_ID: String =
        "9be380987a4c64397aeb7cbbf46fa9e69309eb5b7078181767640be171c87ece"

    public const val CreateCredentialsMutation_OPERATION_DOCUMENT: String =
        "mutation createCredentials(${'$'}username: String!, ${'$'}password: String!, ${'$'}recaptchaVerified: Boolean = false ) { createCredsV2(username: ${'$'}username, password: ${'$'}password, recaptchaVerified: ${'$'}recaptchaVerified) { code result } }"

    public const val CreateCredentialsMutation_OPERATION_NAME: String = "createCredentials"
  }

  /**
   * createCredsV2 is nullable. A reply with a null field, or one with only errors, gives null
   * here, so check it before reading code or result.
   */
  public data class Data(
    public val createCredsV2: CreateCredsV2?,
  ) : Mutation.Data

  public data class CreateCredsV2(
    public val code: String?,
    public val result: String?,
  )
}
