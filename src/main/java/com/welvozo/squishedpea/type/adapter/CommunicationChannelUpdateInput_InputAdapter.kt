/*
 * Serializes a CommunicationChannelUpdateInput whose single field is optional, so an Absent value
 * produces no pairs at all and leaves the enclosing object empty.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.type.CommunicationChannelUpdateInput

object CommunicationChannelUpdateInput_InputAdapter : Adapter<CommunicationChannelUpdateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationChannelUpdateInput {
    // Throws on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationChannelUpdateInput) {
    // StringAdapter.nullable().present() unwraps the Present wrapper and writes either the string
    // or JSON null, so a caller can send an explicit null that differs from leaving the key out.
    if (value.communicationChannel is Optional.Present) {
      writer.name("communicationChannel")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.communicationChannel)
    }
  }
}
