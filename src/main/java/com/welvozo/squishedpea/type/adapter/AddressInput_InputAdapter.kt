/*
 * Serializes an AddressInput into the fields of a JSON object the caller has already opened. It
 * always writes addressLine1, city, state and zip, and writes addressLine2 only when it is set.
 * Reading is refused, so the value can only be written out.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.type.AddressInput

object AddressInput_InputAdapter : Adapter<AddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressInput {
    // Decoding is not supported: every call throws IllegalStateException, whatever the reader
    // holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddressInput) {
    writer.name("addressLine1")
    StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
    // An Absent addressLine2 leaves the key out entirely, while Present(null) writes an explicit
    // JSON null through the nullable adapter.
    if (value.addressLine2 is Optional.Present) {
      writer.name("addressLine2")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressLine2)
    }
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("state")
    StringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("zip")
    StringAdapter.toJson(writer, customScalarAdapters, value.zip)
  }
}
