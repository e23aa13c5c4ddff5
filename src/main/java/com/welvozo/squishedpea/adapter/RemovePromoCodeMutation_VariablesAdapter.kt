/*
 * Serializes the optional basketId argument of RemovePromoCodeMutation as a GraphQL variable.
 * Unlike required arguments, it is written only when the caller explicitly set it. Reading
 * variables back always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.RemovePromoCodeMutation

@Suppress("DEPRECATION")
object RemovePromoCodeMutation_VariablesAdapter : Adapter<RemovePromoCodeMutation> {
  /**
   * Variables are write-only, so every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePromoCodeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePromoCodeMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePromoCodeMutation) {
    // An Optional.Absent basketId is skipped entirely, so the key never appears. A Present value
    // is written even if it wraps null, so Optional.Present(null) sends "basketId":null, which is
    // not the same as leaving the key out.
    if (value.basketId is Optional.Present) {
      writer.name("basketId")
      // present() unwraps the Optional.Present before the nullable string adapter writes the inner
      // value.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.basketId)
    }
  }
}
