package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.type.UserAddressInput

object UserAddressInput_InputAdapter : Adapter<UserAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAddressInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAddressInput) {
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.lastName)
    }
    writer.name("addressLine1")
    StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
    if (value.addressLine2 is Optional.Present) {
      writer.name("addressLine2")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.addressLine2)
    }
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("state")
    StringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("zip")
    StringAdapter.toJson(writer, customScalarAdapters, value.zip)
    if (value.phone is Optional.Present) {
      writer.name("phone")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.deliveryInstructions is Optional.Present) {
      writer.name("deliveryInstructions")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.deliveryInstructions)
    }
  }
}
