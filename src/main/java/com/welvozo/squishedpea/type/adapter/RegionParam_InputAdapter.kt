/*
 * Writes a RegionParam as a required region string and an optional integer limit into an object
 * already opened on the writer; reading throws.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.type.RegionParam

object RegionParam_InputAdapter : Adapter<RegionParam> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionParam {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionParam) {
    // region is always written, and it comes before limit.
    writer.name("region")
    StringAdapter.toJson(writer, customScalarAdapters, value.region)
    // limit is written only when Present: Present(null) sends null, and Absent leaves the key out.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
