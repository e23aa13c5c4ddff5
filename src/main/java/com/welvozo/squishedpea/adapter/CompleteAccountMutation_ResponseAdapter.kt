/*
 * Converts the completeAccount mutation result between JSON and CompleteAccountMutation models.
 * Data wraps one nullable object holding three optional strings: code, msg and result. Nothing is
 * required at either level, so a missing completeAccount or a missing inner field parses to null.
 * toJson writes every key even when its value is null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CompleteAccountMutation

@Suppress("DEPRECATION")
object CompleteAccountMutation_ResponseAdapter {
  object Data : Adapter<CompleteAccountMutation.Data> {
    private val RESPONSE_NAMES = listOf("completeAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteAccountMutation.Data {
      var completeAccount: CompleteAccountMutation.CompleteAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the object inline without buffering, and nullable turns a JSON null
          // into a null completeAccount.
          0 -> completeAccount = CompleteAccount.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CompleteAccountMutation.Data(
        completeAccount = completeAccount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteAccountMutation.Data) {
      writer.name("completeAccount")
      CompleteAccount.obj(false).nullable().toJson(writer, customScalarAdapters, value.completeAccount)
    }
  }

  object CompleteAccount : Adapter<CompleteAccountMutation.CompleteAccount> {
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteAccountMutation.CompleteAccount {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // For example, {"code":"A1","extra":1} gives code "A1" with msg and result null, because
      // selectName skips the unknown extra field.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CompleteAccountMutation.CompleteAccount(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, but fromJson does not depend on that order, since
     * it matches fields by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteAccountMutation.CompleteAccount) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
