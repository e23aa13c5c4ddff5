/*
 * Writes the variables of GetRewardsPreferenceQuery to JSON as a single cardNumber field when the
 * query is sent. Reading is refused: fromJson always throws IllegalStateException, so this adapter
 * works only in the writing direction.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetRewardsPreferenceQuery

@Suppress("DEPRECATION")
object GetRewardsPreferenceQuery_VariablesAdapter : Adapter<GetRewardsPreferenceQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsPreferenceQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsPreferenceQuery) {
      serializeVariables(writer, customScalarAdapters, value)
    }

    /**
     * Writes only a name/value pair, so the caller must already have opened the enclosing JSON
     * object. StringAdapter is non-null, so cardNumber is always written as a string.
     */
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsPreferenceQuery) {
      writer.name("cardNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    }
}
