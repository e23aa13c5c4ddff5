/*
 * Reads and writes the WeightRange fragment as JSON, field by field, with Apollo's streaming
 * reader and writer. fromJson collects six values into locals and then builds the model. toJson
 * emits the same six names in a fixed order. Neither method opens or closes the JSON object, so
 * the caller must place the reader inside the object and wrap the writer output in one.
 */
package com.welvozo.squishedpea.fragment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.fragment.WeightRange

@Suppress("DEPRECATION")
object WeightRangeImpl_ResponseAdapter {
  object WeightRange : Adapter<com.welvozo.squishedpea.fragment.WeightRange> {
    /**
     * The when branches in fromJson match on index order here, because selectName returns a
     * position in this list. Reordering or inserting names shifts every branch.
     */
    private val RESPONSE_NAMES = listOf("__typename", "minValue", "maxValue", "interval", "weight", "quantityIncrement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.WeightRange {
      var __typename: String? = null
      var minValue: Double? = null
      var maxValue: Double? = null
      var interval: Double? = null
      var weight: Double? = null
      var quantityIncrement: Double? = null
      while (true) {
        // A repeated key overwrites the earlier value, and any double that is absent or sent as
        // null stays null. The loop ends once selectName returns an index other than 0 to 5.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> minValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> maxValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> interval = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> weight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> quantityIncrement = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is mandatory. This call throws when it never appeared, so the !! below
      // only sees a value.
      checkFieldNotMissing(__typename, "__typename")
      return com.welvozo.squishedpea.fragment.WeightRange(
        __typename = __typename!!,
        minValue = minValue,
        maxValue = maxValue,
        interval = interval,
        weight = weight,
        quantityIncrement = quantityIncrement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.WeightRange) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("minValue")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minValue)
      writer.name("maxValue")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxValue)
      writer.name("interval")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.interval)
      writer.name("weight")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.weight)
      writer.name("quantityIncrement")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.quantityIncrement)
    }
  }
}
