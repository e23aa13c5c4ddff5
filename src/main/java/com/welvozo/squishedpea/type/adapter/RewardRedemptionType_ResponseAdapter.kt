/*
 * Maps RewardRedemptionType constants to and from their rawValue JSON strings.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.RewardRedemptionType

object RewardRedemptionType_ResponseAdapter : Adapter<RewardRedemptionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardRedemptionType {
    // Unmatched tokens decode as UNKNOWN__ instead of failing, and a null token throws
    // NullPointerException at !!.
    val rawValue = reader.nextString()!!
    return RewardRedemptionType.values().firstOrNull { it.rawValue == rawValue } ?: RewardRedemptionType.UNKNOWN__
  }

  /**
   * Encoding emits the constant's rawValue string without a key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardRedemptionType) {
    writer.value(value.rawValue)
  }
}
