/*
 * Reads and writes PurchasePeriod constants as their rawValue JSON strings.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.PurchasePeriod

object PurchasePeriod_ResponseAdapter : Adapter<PurchasePeriod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasePeriod {
    // A linear search over values() returns the matching constant or UNKNOWN__, and a null token
    // throws via !!.
    val rawValue = reader.nextString()!!
    return PurchasePeriod.values().firstOrNull { it.rawValue == rawValue } ?: PurchasePeriod.UNKNOWN__
  }

  /**
   * Writes just the string value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchasePeriod) {
    writer.value(value.rawValue)
  }
}
