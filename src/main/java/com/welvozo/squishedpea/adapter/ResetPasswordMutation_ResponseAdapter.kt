/*
 * Converts the ResetPasswordMutation response between JSON and its model classes. Data reads the
 * top-level resetPassword field and passes the nested object to the ResetPassword adapter, which
 * collects three optional strings. Both fromJson methods match keys with selectName against their
 * own RESPONSE_NAMES list and stop when it yields no listed index. Both toJson methods write the
 * same keys back in list order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ResetPasswordMutation

@Suppress("DEPRECATION")
object ResetPasswordMutation_ResponseAdapter {
  object Data : Adapter<ResetPasswordMutation.Data> {
    /**
     * selectName returns a key's position in this list, and the when branch below relies on that
     * index, so the list and the branches must stay in step.
     */
    private val RESPONSE_NAMES = listOf("resetPassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.Data {
      var resetPassword: ResetPasswordMutation.ResetPassword? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as a null field instead of trying to open an
          // object. A missing key also leaves resetPassword at its initial null.
          0 -> resetPassword = ResetPassword.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResetPasswordMutation.Data(
        resetPassword = resetPassword
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.Data) {
      writer.name("resetPassword")
      // A null resetPassword is written as a JSON null under the same key rather than being left
      // out.
      ResetPassword.obj(false).nullable().toJson(writer, customScalarAdapters, value.resetPassword)
    }
  }

  object ResetPassword : Adapter<ResetPasswordMutation.ResetPassword> {
    /**
     * Index 0 is code, 1 is msg and 2 is result. Reordering this list without also changing the
     * when branches would swap the fields.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.ResetPassword {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Keys may arrive in any order. For example, {"msg":"m","code":"c"} gives code "c" and msg
      // "m", and result stays null because it never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResetPasswordMutation.ResetPassword(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * All three keys are written even when their values are null, so the output always carries
     * code, msg and result.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.ResetPassword) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
