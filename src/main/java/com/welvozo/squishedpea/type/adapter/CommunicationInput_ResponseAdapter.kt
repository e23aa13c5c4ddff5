/*
 * Maps the CommunicationInput enum to and from the bare JSON string held in rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.CommunicationInput

object CommunicationInput_ResponseAdapter : Adapter<CommunicationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationInput {
    // The lookup scans values() in declaration order and keeps the first constant whose rawValue
    // equals the token; no match yields UNKNOWN__, and a null token fails at the !! assertion.
    val rawValue = reader.nextString()!!
    return CommunicationInput.values().firstOrNull { it.rawValue == rawValue } ?: CommunicationInput.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationInput) {
    writer.value(value.rawValue)
  }
}
