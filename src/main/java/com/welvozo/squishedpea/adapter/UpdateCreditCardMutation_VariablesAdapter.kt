/*
 * Writes the four variables of UpdateCreditCardMutation: capsId, an optional nickname,
 * primaryAccount and the userAddress input object. Only nickname can be left out of the output;
 * the other three are always written. Parsing variables is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.UpdateCreditCardMutation
import com.welvozo.squishedpea.type.adapter.UserAddressInput_InputAdapter

@Suppress("DEPRECATION")
object UpdateCreditCardMutation_VariablesAdapter : Adapter<UpdateCreditCardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCreditCardMutation {
    // Variables are only serialized, so reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCreditCardMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCreditCardMutation) {
    writer.name("capsId")
    // capsId is written as a non-null integer.
    IntAdapter.toJson(writer, customScalarAdapters, value.capsId)
    // nickname is an Optional. When it is not Present, its key is not written at all, which is
    // different from sending null.
    if (value.nickname is Optional.Present) {
      writer.name("nickname")
      // present() unwraps the Optional.Present before handing the string to StringAdapter.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.nickname)
    }
    writer.name("primaryAccount")
    // primaryAccount is always written, as a non-null boolean.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.primaryAccount)
    writer.name("userAddress")
    // The address is written as a nested object by UserAddressInput_InputAdapter and has no
    // nullable wrapper.
    UserAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.userAddress)
  }
}
