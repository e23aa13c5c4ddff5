package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.UserPreferenceKey

object UserPreferenceKey_ResponseAdapter : Adapter<UserPreferenceKey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPreferenceKey {
    val rawValue = reader.nextString()!!
    return UserPreferenceKey.values().firstOrNull { it.rawValue == rawValue } ?: UserPreferenceKey.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPreferenceKey) {
    writer.value(value.rawValue)
  }
}
