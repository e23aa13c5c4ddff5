/*
 * Serializes SortParam as the bare JSON string in each entry's rawValue and parses that string
 * back.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SortParam

object SortParam_ResponseAdapter : Adapter<SortParam> {
  /**
   * An unlisted string does not fail but maps to UNKNOWN__; a null from the reader throws, through
   * !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortParam {
    val rawValue = reader.nextString()!!
    return SortParam.values().firstOrNull { it.rawValue == rawValue } ?: SortParam.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SortParam) {
    writer.value(value.rawValue)
  }
}
