/*
 * Serializes a PaginationInput whose zeroBasedOffset and pageSize are both optional integers,
 * writing each one only when Present; decoding throws.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.type.PaginationInput

object PaginationInput_InputAdapter : Adapter<PaginationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginationInput) {
    // Absent leaves the key out, Present(null) writes null, and Present(0) writes 0, so an offset
    // of zero is still sent when it is set.
    if (value.zeroBasedOffset is Optional.Present) {
      writer.name("zeroBasedOffset")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.zeroBasedOffset)
    }
    // pageSize follows the same rule independently, and no range check is made, so negative
    // numbers are written as given.
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.pageSize)
    }
  }
}
