/*
 * Reads and writes the response of UpdateAccountMutation. Data picks out the updateAccount object
 * and hands it to UpdateAccount, which collects three optional strings: result, code and msg. No
 * field is required, so a missing object or a missing key becomes null rather than an error.
 * toJson writes the same two levels back with every key present.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateAccountMutation

@Suppress("DEPRECATION")
object UpdateAccountMutation_ResponseAdapter {
  object Data : Adapter<UpdateAccountMutation.Data> {
    /**
     * The single name at index 0 maps to the only branch of the when below.
     */
    private val RESPONSE_NAMES = listOf("updateAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAccountMutation.Data {
      var updateAccount: UpdateAccountMutation.UpdateAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the object in one pass without buffering, since nothing at this level
          // rewinds. nullable lets the whole updateAccount be null.
          0 -> updateAccount = UpdateAccount.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // updateAccount stays null when its key is absent.
      return UpdateAccountMutation.Data(updateAccount = updateAccount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAccountMutation.Data) {
      writer.name("updateAccount")
      UpdateAccount.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateAccount)
    }
  }

  object UpdateAccount : Adapter<UpdateAccountMutation.UpdateAccount> {
    /**
     * The order here drives the when branches in fromJson. toJson writes the same three keys in
     * this order too.
     */
    private val RESPONSE_NAMES = listOf("result", "code", "msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAccountMutation.UpdateAccount {
      var result: String? = null
      var code: String? = null
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"code": "200", "msg": "ok"} sets code and msg and leaves result null.
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateAccountMutation.UpdateAccount(result = result, code = code, msg = msg)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAccountMutation.UpdateAccount) {
      // A null field is written as a JSON null rather than skipped.
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }
}
