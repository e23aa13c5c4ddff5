/*
 * Writes a BankAccountInfoInput as three required string fields, bankName, routingNumber and
 * accountNumber, into a JSON object the caller has already begun; reading is rejected.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.BankAccountInfoInput

object BankAccountInfoInput_InputAdapter : Adapter<BankAccountInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BankAccountInfoInput {
    // Decoding this input type is unsupported, and each call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BankAccountInfoInput) {
    // There is no beginObject or endObject here: the writer must already be inside an object, and
    // the caller closes it after these three pairs.
    writer.name("bankName")
    StringAdapter.toJson(writer, customScalarAdapters, value.bankName)
    writer.name("routingNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.routingNumber)
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
