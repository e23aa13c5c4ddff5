/*
 * Converts the single nullable rewardsPreference string of a GetRewardsPreferenceQuery response
 * between JSON and the Data model.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetRewardsPreferenceQuery

@Suppress("DEPRECATION")
object GetRewardsPreferenceQuery_ResponseAdapter {
  object Data : Adapter<GetRewardsPreferenceQuery.Data> {
    /**
     * Only rewardsPreference is recognised, and its index 0 is the only branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf("rewardsPreference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsPreferenceQuery.Data {
      var rewardsPreference: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rewardsPreference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key and a JSON null both end as rewardsPreference = null, so the two cases
      // cannot be told apart afterwards.
      return GetRewardsPreferenceQuery.Data(
        rewardsPreference = rewardsPreference
      )
    }

    /**
     * Writes the name and value only; the enclosing object is opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsPreferenceQuery.Data) {
      writer.name("rewardsPreference")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rewardsPreference)
    }
  }
}
