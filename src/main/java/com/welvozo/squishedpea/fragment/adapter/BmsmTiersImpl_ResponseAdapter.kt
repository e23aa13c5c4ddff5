/*
 * Reads and writes the BmsmTiers fragment as JSON: fromJson collects the fields by name in any
 * order and builds the tier, and toJson writes them back in a fixed order.
 */
package com.welvozo.squishedpea.fragment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.fragment.BmsmTiers

@Suppress("DEPRECATION")
object BmsmTiersImpl_ResponseAdapter {
  object BmsmTiers : Adapter<com.welvozo.squishedpea.fragment.BmsmTiers> {
    /**
     * A name's position in this list is the index selectName returns, so the list must match the
     * when branches below.
     */
    private val RESPONSE_NAMES = listOf("description", "discount", "discountedPrice", "type", "units")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.BmsmTiers {
      // Each field starts as null, so a key absent from the object leaves that field null.
      var description: String? = null
      var discount: Double? = null
      var discountedPrice: Double? = null
      var type: String? = null
      var units: Int? = null
      while (true) {
        // A repeated key overwrites the earlier value, and any index outside 0 to 4 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> discount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> discountedPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For example, "units": 3 yields units = 3, while a JSON null yields null through the
          // nullable adapter.
          4 -> units = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The tier is built even when every field is missing, since all of its parameters accept
      // null.
      return com.welvozo.squishedpea.fragment.BmsmTiers(
        description = description,
        discount = discount,
        discountedPrice = discountedPrice,
        type = type,
        units = units
      )
    }

    /**
     * Writes only the name-value pairs; opening and closing the surrounding object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.BmsmTiers) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("discount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discount)
      writer.name("discountedPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountedPrice)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("units")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.units)
    }
  }
}
