/*
 * Reads and writes the response of LoyaltyEmailLookUpQuery. Data finds the loyaltyEmailUnique
 * object and hands it to the LoyaltyEmailUnique adapter, which collects two optional strings, msg
 * and code. Keys may come in any order, and unknown keys are skipped. On output, each adapter
 * writes its keys in a fixed order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.LoyaltyEmailLookUpQuery

@Suppress("DEPRECATION")
object LoyaltyEmailLookUpQuery_ResponseAdapter {
  object Data : Adapter<LoyaltyEmailLookUpQuery.Data> {
    private val RESPONSE_NAMES = listOf("loyaltyEmailUnique")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyEmailLookUpQuery.Data {
      // The field stays null if the key is absent, because nothing checks that it is present.
      var loyaltyEmailUnique: LoyaltyEmailLookUpQuery.LoyaltyEmailUnique? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loyaltyEmailUnique = LoyaltyEmailUnique.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyEmailLookUpQuery.Data(
        loyaltyEmailUnique = loyaltyEmailUnique
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyEmailLookUpQuery.Data) {
      writer.name("loyaltyEmailUnique")
      LoyaltyEmailUnique.obj(false).nullable().toJson(writer, customScalarAdapters, value.loyaltyEmailUnique)
    }
  }

  object LoyaltyEmailUnique : Adapter<LoyaltyEmailLookUpQuery.LoyaltyEmailUnique> {
    /**
     * msg maps to branch 0 and code to branch 1. These indexes must stay in step with the when
     * branches below.
     */
    private val RESPONSE_NAMES = listOf("msg", "code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyEmailLookUpQuery.LoyaltyEmailUnique {
      var msg: String? = null
      var code: String? = null
      // The reader's key order does not matter. {"code":"A","msg":"B"} hits branch 1 and then
      // branch 0 and still gives msg "B" and code "A". If a key is repeated, the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyEmailLookUpQuery.LoyaltyEmailUnique(
        msg = msg,
        code = code
      )
    }

    /**
     * Always writes msg before code, and writes both even when they are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyEmailLookUpQuery.LoyaltyEmailUnique) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
