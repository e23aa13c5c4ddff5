/*
 * Maps the response of a chat-user creation mutation between JSON and its Kotlin model, three
 * levels deep. Data reads createOrderChatUser through CreateOrderChatUser, which reads a nullable
 * boolean and hands the nested sessionToken object to SessionToken for its two string fields. Each
 * nested level is wrapped in obj(false).nullable(), so a JSON null at any level becomes a null
 * property rather than an error. toJson mirrors fromJson key for key.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CreateOrderChatUserMutation

@Suppress("DEPRECATION")
object CreateOrderChatUserMutation_ResponseAdapter {
  object Data : Adapter<CreateOrderChatUserMutation.Data> {
    private val RESPONSE_NAMES = listOf("createOrderChatUser")

    /**
     * Returns Data with createOrderChatUser left null when the key is absent or its value is JSON
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderChatUserMutation.Data {
      var createOrderChatUser: CreateOrderChatUserMutation.CreateOrderChatUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createOrderChatUser = CreateOrderChatUser.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateOrderChatUserMutation.Data(
        createOrderChatUser = createOrderChatUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderChatUserMutation.Data) {
      writer.name("createOrderChatUser")
      CreateOrderChatUser.obj(false).nullable().toJson(writer, customScalarAdapters, value.createOrderChatUser)
    }
  }

  object CreateOrderChatUser : Adapter<CreateOrderChatUserMutation.CreateOrderChatUser> {
    private val RESPONSE_NAMES = listOf("newUserCreated", "sessionToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderChatUserMutation.CreateOrderChatUser {
      // Both locals start as null, so a key missing from the response leaves the matching property
      // null in the result.
      var newUserCreated: Boolean? = null
      var sessionToken: CreateOrderChatUserMutation.SessionToken? = null
      while (true) {
        // RESPONSE_NAMES lists newUserCreated first and sessionToken second, so a matched
        // "sessionToken" key returns 1 and takes the second branch. Because each branch stands
        // alone, the keys may arrive in either order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> newUserCreated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) begins and ends the nested JSON object around SessionToken.fromJson, which
          // itself only reads the fields inside it.
          1 -> sessionToken = SessionToken.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateOrderChatUserMutation.CreateOrderChatUser(
        newUserCreated = newUserCreated,
        sessionToken = sessionToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderChatUserMutation.CreateOrderChatUser) {
      writer.name("newUserCreated")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newUserCreated)
      writer.name("sessionToken")
      SessionToken.obj(false).nullable().toJson(writer, customScalarAdapters, value.sessionToken)
    }
  }

  object SessionToken : Adapter<CreateOrderChatUserMutation.SessionToken> {
    /**
     * expiresAt is kept as the raw string from the response; no date parsing happens here.
     */
    private val RESPONSE_NAMES = listOf("token", "expiresAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderChatUserMutation.SessionToken {
      var token: String? = null
      var expiresAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiresAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateOrderChatUserMutation.SessionToken(
        token = token,
        expiresAt = expiresAt
      )
    }

    /**
     * Writes token before expiresAt, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderChatUserMutation.SessionToken) {
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("expiresAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
    }
  }
}
