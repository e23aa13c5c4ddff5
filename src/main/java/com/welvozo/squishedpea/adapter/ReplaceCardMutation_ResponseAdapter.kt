/*
 * Reads and writes the response of ReplaceCardMutation. Data reads the replaceLoyaltyCard key and
 * passes its object to the ReplaceLoyaltyCard adapter, which fills msg and code as nullable
 * strings. Keys may be read in any order, and writing always emits msg before code.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ReplaceCardMutation

@Suppress("DEPRECATION")
object ReplaceCardMutation_ResponseAdapter {
  object Data : Adapter<ReplaceCardMutation.Data> {
    /**
     * The position in this list is the index that selectName returns and that the when matches.
     */
    private val RESPONSE_NAMES = listOf("replaceLoyaltyCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceCardMutation.Data {
      var replaceLoyaltyCard: ReplaceCardMutation.ReplaceLoyaltyCard? = null
      while (true) {
        // Index 0 decodes the nested object; any other result ends the loop, so a missing key
        // leaves the field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter handle its own braces, and nullable() maps a JSON
          // null to a null field.
          0 -> replaceLoyaltyCard = ReplaceLoyaltyCard.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReplaceCardMutation.Data(
        replaceLoyaltyCard = replaceLoyaltyCard
      )
    }

    /**
     * Writes the name/value pair only, with the nested braces coming from obj.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceCardMutation.Data) {
      writer.name("replaceLoyaltyCard")
      ReplaceLoyaltyCard.obj(false).nullable().toJson(writer, customScalarAdapters, value.replaceLoyaltyCard)
    }
  }

  object ReplaceLoyaltyCard : Adapter<ReplaceCardMutation.ReplaceLoyaltyCard> {
    /**
     * Here msg is index 0 and code is index 1, the reverse of the other adapters, so the when
     * branches must follow this list.
     */
    private val RESPONSE_NAMES = listOf("msg", "code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceCardMutation.ReplaceLoyaltyCard {
      var msg: String? = null
      var code: String? = null
      while (true) {
        // For example, {"code":"0","msg":"ok"} sets code through branch 1 and msg through branch
        // 0, whatever order the keys arrive in.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReplaceCardMutation.ReplaceLoyaltyCard(
        msg = msg,
        code = code
      )
    }

    /**
     * Always writes msg and then code, using JSON null for null values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceCardMutation.ReplaceLoyaltyCard) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
