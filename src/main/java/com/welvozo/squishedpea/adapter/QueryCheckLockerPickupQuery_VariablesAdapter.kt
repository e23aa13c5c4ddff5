/*
 * Writes the single locationID variable of a QueryCheckLockerPickupQuery into the request JSON,
 * and refuses to read it.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.QueryCheckLockerPickupQuery

@Suppress("DEPRECATION")
object QueryCheckLockerPickupQuery_VariablesAdapter : Adapter<QueryCheckLockerPickupQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryCheckLockerPickupQuery {
    // Variables are only serialized, never parsed, so this direction throws before reading
    // anything.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes one bare pair, so the surrounding object must already be open; locationID is written as
   * a non-null string.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery) {
    writer.name("locationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationID)
  }
}
