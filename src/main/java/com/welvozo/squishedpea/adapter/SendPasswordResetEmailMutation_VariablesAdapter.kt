/*
 * Serialises the two SendPasswordResetEmailMutation variables, email and username, for sending; it
 * cannot read them back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.SendPasswordResetEmailMutation

@Suppress("DEPRECATION")
object SendPasswordResetEmailMutation_VariablesAdapter : Adapter<SendPasswordResetEmailMutation> {
  /**
   * Throws on every call, because variables are only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPasswordResetEmailMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPasswordResetEmailMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Both keys are always written, in this order, and either may be JSON null since both use the
   * nullable string adapter; for example, email set and username null writes "email" with its
   * value followed by "username": null. No braces are written here, so the caller owns the
   * enclosing object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPasswordResetEmailMutation) {
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("username")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.username)
  }
}
