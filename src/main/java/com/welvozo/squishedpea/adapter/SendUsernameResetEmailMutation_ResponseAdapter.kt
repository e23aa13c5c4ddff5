/*
 * Converts the SendUsernameResetEmailMutation response between JSON and its model: Data reads the
 * sendUsernameEmail key and passes the nested object to the SendUsernameEmail adapter, which holds
 * a single nullable result string. Reading walks keys with selectName until the object ends;
 * writing emits the same keys in the same order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SendUsernameResetEmailMutation

@Suppress("DEPRECATION")
object SendUsernameResetEmailMutation_ResponseAdapter {
  object Data : Adapter<SendUsernameResetEmailMutation.Data> {
    /**
     * The response key is sendUsernameEmail rather than the mutation's class name; any other key
     * is skipped, which would leave the field null on every read.
     */
    private val RESPONSE_NAMES = listOf("sendUsernameEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendUsernameResetEmailMutation.Data {
      var sendUsernameEmail: SendUsernameResetEmailMutation.SendUsernameEmail? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) consumes the nested braces; nullable() maps JSON null to null without
          // calling the inner adapter.
          0 -> sendUsernameEmail = SendUsernameEmail.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendUsernameResetEmailMutation.Data(
        sendUsernameEmail = sendUsernameEmail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendUsernameResetEmailMutation.Data) {
      writer.name("sendUsernameEmail")
      SendUsernameEmail.obj(false).nullable().toJson(writer, customScalarAdapters, value.sendUsernameEmail)
    }
  }

  object SendUsernameEmail : Adapter<SendUsernameResetEmailMutation.SendUsernameEmail> {
    private val RESPONSE_NAMES = listOf("result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendUsernameResetEmailMutation.SendUsernameEmail {
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An explicit null and a missing result key both leave result null.
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendUsernameResetEmailMutation.SendUsernameEmail(
        result = result
      )
    }

    /**
     * The key is always written; a null value becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendUsernameResetEmailMutation.SendUsernameEmail) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
