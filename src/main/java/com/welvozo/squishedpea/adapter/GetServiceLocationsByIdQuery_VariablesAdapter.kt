/*
 * Writes the single serviceLocationId variable of GetServiceLocationsByIdQuery to JSON when the
 * query is sent. Reading variables back is not supported, since fromJson always throws
 * IllegalStateException.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetServiceLocationsByIdQuery

@Suppress("DEPRECATION")
object GetServiceLocationsByIdQuery_VariablesAdapter : Adapter<GetServiceLocationsByIdQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsByIdQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsByIdQuery) {
      serializeVariables(writer, customScalarAdapters, value)
    }

    /**
     * The id is written as a non-null string, so value.serviceLocationId must be set. The caller
     * supplies the surrounding JSON object.
     */
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsByIdQuery) {
      writer.name("serviceLocationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    }
}
