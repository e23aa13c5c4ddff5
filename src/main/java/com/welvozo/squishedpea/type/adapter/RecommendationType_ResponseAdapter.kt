/*
 * Maps RecommendationType to and from the JSON string in each constant's rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.RecommendationType

object RecommendationType_ResponseAdapter : Adapter<RecommendationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationType {
    // Decoding falls back to UNKNOWN__ when no rawValue equals the token, and throws at !! when
    // the token is null.
    val rawValue = reader.nextString()!!
    return RecommendationType.values().firstOrNull { it.rawValue == rawValue } ?: RecommendationType.UNKNOWN__
  }

  /**
   * Encoding writes rawValue with no key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationType) {
    writer.value(value.rawValue)
  }
}
