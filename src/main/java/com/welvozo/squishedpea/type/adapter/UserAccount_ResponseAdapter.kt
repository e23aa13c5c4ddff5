package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.UserAccount

object UserAccount_ResponseAdapter : Adapter<UserAccount> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccount {
    val rawValue = reader.nextString()!!
    return UserAccount.values().firstOrNull { it.rawValue == rawValue } ?: UserAccount.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccount) {
    writer.value(value.rawValue)
  }
}
