/*
 * Reads and writes the response data of GetCurrentBasketIDQuery, which holds a single nullable
 * currentBasketId string.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetCurrentBasketIDQuery

@Suppress("DEPRECATION")
object GetCurrentBasketIDQuery_ResponseAdapter {
  object Data : Adapter<GetCurrentBasketIDQuery.Data> {
    private val RESPONSE_NAMES = listOf("currentBasketId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCurrentBasketIDQuery.Data {
      var currentBasketId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the only match, and the loop exits as soon as selectName returns anything
          // else. currentBasketId stays null if the field is absent or explicitly null.
          0 -> currentBasketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCurrentBasketIDQuery.Data(
        currentBasketId = currentBasketId
      )
    }

    /**
     * Always writes the currentBasketId name, with a null literal when there is no id.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCurrentBasketIDQuery.Data) {
      writer.name("currentBasketId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentBasketId)
    }
  }
}
