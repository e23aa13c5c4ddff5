/*
 * Reads and writes ReviewSortOption as a JSON string equal to rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.ReviewSortOption

object ReviewSortOption_ResponseAdapter : Adapter<ReviewSortOption> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewSortOption {
    // The first constant with an equal rawValue is returned, otherwise UNKNOWN__, and a null token
    // throws through !!.
    val rawValue = reader.nextString()!!
    return ReviewSortOption.values().firstOrNull { it.rawValue == rawValue } ?: ReviewSortOption.UNKNOWN__
  }

  /**
   * Writes only the value; the key comes from the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewSortOption) {
    writer.value(value.rawValue)
  }
}
