/*
 * Converts the SendPasswordResetEmailMutation response between JSON and its model: Data wraps an
 * optional sendPasswordResetEmail object whose only field is a nullable result string.
 * Data.fromJson hands the nested object to the SendPasswordResetEmail adapter through
 * obj(false).nullable(), and each toJson writes the same keys back in the same order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SendPasswordResetEmailMutation

@Suppress("DEPRECATION")
object SendPasswordResetEmailMutation_ResponseAdapter {
  object Data : Adapter<SendPasswordResetEmailMutation.Data> {
    /**
     * Only one key is recognised; selectName skips any other keys until the object ends.
     */
    private val RESPONSE_NAMES = listOf("sendPasswordResetEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPasswordResetEmailMutation.Data {
      var sendPasswordResetEmail: SendPasswordResetEmailMutation.SendPasswordResetEmail? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent sendPasswordResetEmail leaves the field null, and Data is
          // still built.
          0 -> sendPasswordResetEmail = SendPasswordResetEmail.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendPasswordResetEmailMutation.Data(
        sendPasswordResetEmail = sendPasswordResetEmail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPasswordResetEmailMutation.Data) {
      writer.name("sendPasswordResetEmail")
      SendPasswordResetEmail.obj(false).nullable().toJson(writer, customScalarAdapters, value.sendPasswordResetEmail)
    }
  }

  object SendPasswordResetEmail : Adapter<SendPasswordResetEmailMutation.SendPasswordResetEmail> {
    private val RESPONSE_NAMES = listOf("result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPasswordResetEmailMutation.SendPasswordResetEmail {
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An explicit null and a missing result key both leave result null.
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendPasswordResetEmailMutation.SendPasswordResetEmail(
        result = result
      )
    }

    /**
     * Always writes the result key, using JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPasswordResetEmailMutation.SendPasswordResetEmail) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
