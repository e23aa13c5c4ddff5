/*
 * Serializes the AllocateLoyaltyCardMutation variables into a JSON object the caller has opened.
 * deliveryAddress goes out as a nested input object through UserAddressInput_InputAdapter, email
 * as a string and marketingSubscriptions as an array of strings. Parsing is not supported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AllocateLoyaltyCardMutation
import com.welvozo.squishedpea.type.adapter.UserAddressInput_InputAdapter

@Suppress("DEPRECATION")
object AllocateLoyaltyCardMutation_VariablesAdapter : Adapter<AllocateLoyaltyCardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateLoyaltyCardMutation {
    // Always throws, because variables are write-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateLoyaltyCardMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateLoyaltyCardMutation) {
    writer.name("deliveryAddress")
    // obj() adds the braces for the nested address object; the outer object's braces are the
    // caller's responsibility.
    UserAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.deliveryAddress)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("marketingSubscriptions")
    // list() writes a JSON array such as ["a","b"], and each element goes through the non-null
    // StringAdapter.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.marketingSubscriptions)
  }
}
