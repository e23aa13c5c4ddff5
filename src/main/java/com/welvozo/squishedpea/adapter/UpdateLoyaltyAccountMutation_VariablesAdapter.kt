/*
 * Writes the variables of UpdateLoyaltyAccountMutation as JSON. cardNumber, email, firstName and
 * lastNamer are written on every call through the non-null StringAdapter, while phone and
 * loyaltyAddress are Optional and written only when Present; reading variables back always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.UpdateLoyaltyAccountMutation
import com.welvozo.squishedpea.type.adapter.AddressInput_InputAdapter

@Suppress("DEPRECATION")
object UpdateLoyaltyAccountMutation_VariablesAdapter : Adapter<UpdateLoyaltyAccountMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLoyaltyAccountMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateLoyaltyAccountMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes names and values only; the caller opens and closes the surrounding object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateLoyaltyAccountMutation) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastNamer")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastNamer)
    // Absent omits the phone key, and Present(null) writes "phone": null; the cast lets present()
    // accept the still-wrapped Optional value.
    if (value.phone is Optional.Present<*>) {
      writer.name("phone")
      @Suppress("UNCHECKED_CAST")
      (NullableStringAdapter.present() as Adapter<Any?>).toJson(writer, customScalarAdapters, value.phone)
    }
    // When Present, loyaltyAddress is written as a nested object through
    // AddressInput_InputAdapter, or as JSON null if the Present value is null.
    if (value.loyaltyAddress is Optional.Present<*>) {
      writer.name("loyaltyAddress")
      @Suppress("UNCHECKED_CAST")
      (AddressInput_InputAdapter.obj().nullable().present() as Adapter<Any?>).toJson(writer, customScalarAdapters, value.loyaltyAddress)
    }
  }
}
