/*
 * Reads and writes the response of ResendEmailVerificationMutation. Data reads the
 * resendEmailVerification key and passes its object to the ResendEmailVerification adapter, which
 * fills code, msg and result as nullable strings. Reading accepts the keys in any order and leaves
 * missing ones null, while writing always emits all three in a fixed order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ResendEmailVerificationMutation

@Suppress("DEPRECATION")
object ResendEmailVerificationMutation_ResponseAdapter {
  object Data : Adapter<ResendEmailVerificationMutation.Data> {
    /**
     * The position in this list is the index that selectName returns and that the when matches.
     */
    private val RESPONSE_NAMES = listOf("resendEmailVerification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailVerificationMutation.Data {
      var resendEmailVerification: ResendEmailVerificationMutation.ResendEmailVerification? = null
      while (true) {
        // Index 0 decodes the nested object; any other result ends the loop, so the field stays
        // null if the key is missing.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter read its own braces, and nullable() turns a JSON
          // null into a null field.
          0 -> resendEmailVerification = ResendEmailVerification.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResendEmailVerificationMutation.Data(
        resendEmailVerification = resendEmailVerification
      )
    }

    /**
     * Writes the name/value pair only; obj writes the nested braces, and a null value becomes JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailVerificationMutation.Data) {
      writer.name("resendEmailVerification")
      ResendEmailVerification.obj(false).nullable().toJson(writer, customScalarAdapters, value.resendEmailVerification)
    }
  }

  object ResendEmailVerification : Adapter<ResendEmailVerificationMutation.ResendEmailVerification> {
    /**
     * The positions give the fromJson indices (code is 0, msg is 1, result is 2), so changing the
     * order here means renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailVerificationMutation.ResendEmailVerification {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Keys may arrive in any order. For example, {"msg":"sent","code":"200"} sets msg and then
      // code, and result stays null because it never appears.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResendEmailVerificationMutation.ResendEmailVerification(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Always writes all three keys in this order, with JSON null for any null value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailVerificationMutation.ResendEmailVerification) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
