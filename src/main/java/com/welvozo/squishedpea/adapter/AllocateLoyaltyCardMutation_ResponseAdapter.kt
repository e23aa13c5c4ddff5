/*
 * Converts the AllocateLoyaltyCardMutation response between JSON and models. Data reads
 * allocateLoyaltyCard, which unlike the other fields shown here is non-null, and passes its object
 * to AllocateLoyaltyCard, which reads one nullable string, result.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AllocateLoyaltyCardMutation

@Suppress("DEPRECATION")
object AllocateLoyaltyCardMutation_ResponseAdapter {
  object Data : Adapter<AllocateLoyaltyCardMutation.Data> {
    private val RESPONSE_NAMES = listOf("allocateLoyaltyCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateLoyaltyCardMutation.Data {
      var allocateLoyaltyCard: AllocateLoyaltyCardMutation.AllocateLoyaltyCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, so this path handles only an object, never a JSON
          // null.
          0 -> allocateLoyaltyCard = AllocateLoyaltyCard.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a response that lacks allocateLoyaltyCard into a NullPointerException,
      // instead of producing a Data with a null field.
      return AllocateLoyaltyCardMutation.Data(
        allocateLoyaltyCard = allocateLoyaltyCard!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateLoyaltyCardMutation.Data) {
      writer.name("allocateLoyaltyCard")
      // Writes the object with no null path, matching the non-null field.
      AllocateLoyaltyCard.obj(false).toJson(writer, customScalarAdapters, value.allocateLoyaltyCard)
    }
  }

  object AllocateLoyaltyCard : Adapter<AllocateLoyaltyCardMutation.AllocateLoyaltyCard> {
    private val RESPONSE_NAMES = listOf("result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateLoyaltyCardMutation.AllocateLoyaltyCard {
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // result stays null when the field is absent or null.
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AllocateLoyaltyCardMutation.AllocateLoyaltyCard(
        result = result
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateLoyaltyCardMutation.AllocateLoyaltyCard) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
