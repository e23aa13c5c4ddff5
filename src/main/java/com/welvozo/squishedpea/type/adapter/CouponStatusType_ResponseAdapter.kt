/*
 * Decodes a JSON string into a CouponStatusType and encodes a constant back as its rawValue
 * string.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.CouponStatusType

object CouponStatusType_ResponseAdapter : Adapter<CouponStatusType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponStatusType {
    // Unmatched strings become UNKNOWN__ instead of raising an error, so callers must handle that
    // constant; only a null token aborts, via !!.
    val rawValue = reader.nextString()!!
    return CouponStatusType.values().firstOrNull { it.rawValue == rawValue } ?: CouponStatusType.UNKNOWN__
  }

  /**
   * Writes rawValue alone, with no surrounding object or key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponStatusType) {
    writer.value(value.rawValue)
  }
}
