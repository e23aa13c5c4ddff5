/*
 * Turns the JSON of an account progress response into AccountProgressQuery.Data and back. Data
 * reads the single accountProgress field and hands its object to AccountProgress, which reads
 * three nullable flags: deliveryAddress, paymentOption and complete. Writing follows the same
 * nesting and the same field order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AccountProgressQuery

@Suppress("DEPRECATION")
object AccountProgressQuery_ResponseAdapter {
  object Data : Adapter<AccountProgressQuery.Data> {
    /**
     * A name's position in this list is the number selectName gives back for it, so the order must
     * match the when branches below.
     */
    private val RESPONSE_NAMES = listOf("accountProgress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountProgressQuery.Data {
      var accountProgress: AccountProgressQuery.AccountProgress? = null
      while (true) {
        // Each pass reads one field, and any result other than 0 ends the loop, so a response
        // without accountProgress leaves it null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps the nested adapter in the object's braces, and nullable() turns a
          // JSON null into a null field.
          0 -> accountProgress = AccountProgress.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountProgressQuery.Data(accountProgress = accountProgress)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountProgressQuery.Data) {
      writer.name("accountProgress")
      // The name is written even when the value is null, so the output always carries an
      // accountProgress key.
      AccountProgress.obj(false).nullable().toJson(writer, customScalarAdapters, value.accountProgress)
    }
  }

  object AccountProgress : Adapter<AccountProgressQuery.AccountProgress> {
    private val RESPONSE_NAMES = listOf("deliveryAddress", "paymentOption", "complete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountProgressQuery.AccountProgress {
      var deliveryAddress: Boolean? = null
      var paymentOption: Boolean? = null
      var complete: Boolean? = null
      while (true) {
        // The indexes 0, 1 and 2 follow RESPONSE_NAMES, and a flag the response lacks stays null
        // rather than false.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deliveryAddress = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> paymentOption = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> complete = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountProgressQuery.AccountProgress(deliveryAddress = deliveryAddress, paymentOption = paymentOption, complete = complete)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountProgressQuery.AccountProgress) {
      // All three flags are written in list order, nulls included.
      writer.name("deliveryAddress")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deliveryAddress)
      writer.name("paymentOption")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.paymentOption)
      writer.name("complete")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.complete)
    }
  }
}
