/*
 * Maps LoyaltyOfferTypes to and from JSON by comparing and emitting each constant's rawValue
 * string.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.LoyaltyOfferTypes

object LoyaltyOfferTypes_ResponseAdapter : Adapter<LoyaltyOfferTypes> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyOfferTypes {
    // values() builds a fresh array on each call and is scanned from front to back; the first
    // equal rawValue is returned, otherwise UNKNOWN__, and a null token throws at !!.
    val rawValue = reader.nextString()!!
    return LoyaltyOfferTypes.values().firstOrNull { it.rawValue == rawValue } ?: LoyaltyOfferTypes.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyOfferTypes) {
    writer.value(value.rawValue)
  }
}
