/*
 * Describes the CreateOrderChatUser mutation. It sends a first and last name and reads back
 * whether a user was created, along with a session token and its expiry. serializeVariables hands
 * both names to the variables adapter, and adapter() parses the reply into Data, then
 * CreateOrderChatUser, then SessionToken. The document text, name and fixed id are held in the
 * companion object and returned unchanged by document(), name() and id().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CreateOrderChatUserMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.CreateOrderChatUserMutation_VariablesAdapter

/**
 * Both names are String! in the document, so they can't be null here. An empty string still passes
 * the type check and is sent as is.
 */
public data class CreateOrderChatUserMutation(
  public val firstName: String,
  public val lastName: String,
) : Mutation<CreateOrderChatUserMutation.Data> {
  public override fun id(): String = CreateOrderChatUserMutation_OPERATION_ID

  public override fun document(): String = CreateOrderChatUserMutation_OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CreateOrderChatUserMutationSelections.__mutationSelections)
  .build()


  public override fun name(): String = CreateOrderChatUserMutation_OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateOrderChatUserMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this, )
  }

  /**
   * The false argument leaves the obj() helper's buffering off for the Data adapter.
   */
  public override fun adapter(): ObjectAdapter<Data> =
      CreateOrderChatUserMutation_ResponseAdapter.Data.obj(false, )

  public companion object {
    public const val CreateOrderChatUserMutation_OPERATION_ID: String =
        "1e8c955de190d606adf4e2c2823a5a8d652f9f9e7b4769c498ab12c307532f08"

    public const val CreateOrderChatUserMutation_OPERATION_DOCUMENT: String =
        "mutation CreateOrderChatUser(${'$'}firstName: String!, ${'$'}lastName: String!) { createOrderChatUser(firstName: ${'$'}firstName, lastName: ${'$'}lastName) { newUserCreated sessionToken { token expiresAt } } }"

    public const val CreateOrderChatUserMutation_OPERATION_NAME: String = "CreateOrderChatUser"
  }

  /**
   * Creates a user using the firstname and lastname passed as input.
   */
  public data class Data(
    public val createOrderChatUser: CreateOrderChatUser?,
  ) : Mutation.Data

  /**
   * newUserCreated is a nullable Boolean, so it has three states: true, false, and null when the
   * server omits a value.
   */
  public data class CreateOrderChatUser(
    public val newUserCreated: Boolean?,
    public val sessionToken: SessionToken?,
  )

  /**
   * expiresAt stays a plain String with no parsing into a time type, so callers must interpret its
   * format themselves. It and token can each be null on their own.
   */
  public data class SessionToken(
    public val token: String?,
    public val expiresAt: String?,
  )
}
