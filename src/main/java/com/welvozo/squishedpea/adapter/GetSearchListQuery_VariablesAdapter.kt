/*
 * Serializes the two GetSearchListQuery variables, searchTerm and serviceLocationId, into JSON
 * when the query is sent. They are never read back, since fromJson always throws
 * IllegalStateException.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetSearchListQuery

@Suppress("DEPRECATION")
object GetSearchListQuery_VariablesAdapter : Adapter<GetSearchListQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchListQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchListQuery) {
      serializeVariables(writer, customScalarAdapters, value)
    }

    /**
     * Writes searchTerm and then serviceLocationId as non-null strings into an object the caller
     * has already opened. A new variable needs its own name and toJson pair here.
     */
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchListQuery) {
      writer.name("searchTerm")
      StringAdapter.toJson(writer, customScalarAdapters, value.searchTerm)
      writer.name("serviceLocationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    }
}
