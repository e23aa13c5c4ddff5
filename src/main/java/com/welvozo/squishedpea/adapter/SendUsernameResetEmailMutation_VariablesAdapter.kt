/*
 * Writes the single email variable of SendUsernameResetEmailMutation as JSON; reading variables is
 * refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.SendUsernameResetEmailMutation

@Suppress("DEPRECATION")
object SendUsernameResetEmailMutation_VariablesAdapter : Adapter<SendUsernameResetEmailMutation> {
  /**
   * Throws on every call, because variables are only serialised outward.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendUsernameResetEmailMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendUsernameResetEmailMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * email uses the non-null string adapter, unlike the password reset mutation, where email may be
   * null; only the name/value pair is written, inside an object the caller opened.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendUsernameResetEmailMutation) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
