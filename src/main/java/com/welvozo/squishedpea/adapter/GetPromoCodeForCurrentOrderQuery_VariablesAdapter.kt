/*
 * Writes the single basketId variable of GetPromoCodeForCurrentOrderQuery as a JSON field; reading
 * variables back is not supported and throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery

@Suppress("DEPRECATION")
object GetPromoCodeForCurrentOrderQuery_VariablesAdapter : Adapter<GetPromoCodeForCurrentOrderQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoCodeForCurrentOrderQuery {
    // Variables only travel from client to server, so parsing them is refused with an exception
    // instead of building a query.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPromoCodeForCurrentOrderQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits only the field name and value; the caller must already have opened the enclosing JSON
   * object and closes it afterwards.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPromoCodeForCurrentOrderQuery) {
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
  }
}
