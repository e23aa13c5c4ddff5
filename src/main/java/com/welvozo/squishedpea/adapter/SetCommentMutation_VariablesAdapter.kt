/*
 * Serializes the SetCommentMutation variables. The strings setCartItemCommentBasketId2 and
 * productId are always written, and comment is added only when it is set. Parsing the variables
 * back is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.SetCommentMutation

@Suppress("DEPRECATION")
object SetCommentMutation_VariablesAdapter : Adapter<SetCommentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetCommentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCommentMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCommentMutation) {
    writer.name("setCartItemCommentBasketId2")
    StringAdapter.toJson(writer, customScalarAdapters, value.setCartItemCommentBasketId2)
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    // An Absent comment leaves the key out entirely, while Present(null) writes "comment": null.
    // This keeps an unset comment distinct from one explicitly cleared.
    if (value.comment is Optional.Present) {
      writer.name("comment")
      // present() unwraps the Optional.Present, and the nullable string adapter then writes the
      // inner value, which may be null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
    }
  }
}
