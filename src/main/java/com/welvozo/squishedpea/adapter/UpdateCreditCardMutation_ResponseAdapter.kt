/*
 * Converts the response of UpdateCreditCardMutation. Data picks out updateCreditCard, and
 * UpdateCreditCard reads code, msg and result as optional strings, so missing keys become nulls.
 * toJson writes the same two levels back and always emits every key.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateCreditCardMutation

@Suppress("DEPRECATION")
object UpdateCreditCardMutation_ResponseAdapter {
  object Data : Adapter<UpdateCreditCardMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateCreditCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCreditCardMutation.Data {
      var updateCreditCard: UpdateCreditCardMutation.UpdateCreditCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the object in one pass. The outer nullable covers a null value or an
          // absent key.
          0 -> updateCreditCard = UpdateCreditCard.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCreditCardMutation.Data(
        updateCreditCard = updateCreditCard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCreditCardMutation.Data) {
      writer.name("updateCreditCard")
      UpdateCreditCard.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateCreditCard)
    }
  }

  object UpdateCreditCard : Adapter<UpdateCreditCardMutation.UpdateCreditCard> {
    /**
     * Indices 0 to 2 here must match the branches of the when in fromJson.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCreditCardMutation.UpdateCreditCard {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"code": "0", "msg": "done"} sets code and msg and leaves result null.
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCreditCardMutation.UpdateCreditCard(
        code = code,
        msg = msg,
        result = result
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCreditCardMutation.UpdateCreditCard) {
      // A null field is written as a JSON null, not skipped.
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
