/*
 * Writes the firstName and lastName variables of the chat-user creation mutation as two string
 * pairs into a JSON object the caller has opened. It throws if asked to read variables.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.CreateOrderChatUserMutation

@Suppress("DEPRECATION")
object CreateOrderChatUserMutation_VariablesAdapter : Adapter<CreateOrderChatUserMutation> {
  /**
   * Always throws, because this adapter only works in the writing direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderChatUserMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderChatUserMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Both names are required strings, so both are written on every call, firstName first.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderChatUserMutation) {
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
  }
}
