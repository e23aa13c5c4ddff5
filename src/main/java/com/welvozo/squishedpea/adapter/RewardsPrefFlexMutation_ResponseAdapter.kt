/*
 * Reads and writes the RewardsPrefFlexMutation response. Data picks out the optional
 * setRewardsPreferenceFlex object and hands it to the SetRewardsPreferenceFlex adapter, which
 * gathers code, result and msg as optional strings. Parsing accepts keys in any order and leaves
 * unseen fields null. Writing emits every key in list order, with nulls written as JSON null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RewardsPrefFlexMutation

@Suppress("DEPRECATION")
object RewardsPrefFlexMutation_ResponseAdapter {
  object Data : Adapter<RewardsPrefFlexMutation.Data> {
    /**
     * selectName matches against this list, and index 0 is the only field handled.
     */
    private val RESPONSE_NAMES = listOf("setRewardsPreferenceFlex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPrefFlexMutation.Data {
      var setRewardsPreferenceFlex: RewardsPrefFlexMutation.SetRewardsPreferenceFlex? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null field instead of trying to open an object. An
          // absent key also leaves the field null.
          0 -> setRewardsPreferenceFlex = SetRewardsPreferenceFlex.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RewardsPrefFlexMutation.Data(
        setRewardsPreferenceFlex = setRewardsPreferenceFlex
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPrefFlexMutation.Data) {
      writer.name("setRewardsPreferenceFlex")
      SetRewardsPreferenceFlex.obj(false).nullable().toJson(writer, customScalarAdapters, value.setRewardsPreferenceFlex)
    }
  }

  object SetRewardsPreferenceFlex : Adapter<RewardsPrefFlexMutation.SetRewardsPreferenceFlex> {
    /**
     * The order here is code, result, msg, unlike ResetPassword's code, msg, result. The when
     * indices below follow this list, so the two orders must not be mixed up.
     */
    private val RESPONSE_NAMES = listOf("code", "result", "msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPrefFlexMutation.SetRewardsPreferenceFlex {
      var code: String? = null
      var result: String? = null
      var msg: String? = null
      // For {"result":"r","code":"c"}, selectName returns 1 and then 0, so result is "r", code is
      // "c" and msg stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RewardsPrefFlexMutation.SetRewardsPreferenceFlex(
        code = code,
        result = result,
        msg = msg
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, so every output object carries all
     * three keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPrefFlexMutation.SetRewardsPreferenceFlex) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }
}
