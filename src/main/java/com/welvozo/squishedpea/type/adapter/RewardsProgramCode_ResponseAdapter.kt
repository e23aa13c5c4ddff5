/*
 * Reads and writes RewardsProgramCode as the plain JSON string held in each entry's rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.RewardsProgramCode

object RewardsProgramCode_ResponseAdapter : Adapter<RewardsProgramCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsProgramCode {
    // The !! makes a null from the reader throw rather than reach the fallback.
    val rawValue = reader.nextString()!!
    // Exact, case-sensitive match; a string no entry carries becomes UNKNOWN__ instead of failing.
    return RewardsProgramCode.values().firstOrNull { it.rawValue == rawValue } ?: RewardsProgramCode.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsProgramCode) {
    writer.value(value.rawValue)
  }
}
