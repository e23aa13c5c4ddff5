/*
 * Turns the JSON response of GetProductSubstitutionsQuery into its Kotlin model and writes the
 * model back as JSON. Data reads the top-level productSubstitutions array and hands each element
 * to ProductSubstitution, which hands its image object to Image; each toJson walks the same path
 * in the same order. Each fromJson fills local variables as selectName reports a listed key, so
 * keys may arrive in any order, and builds the model only once the loop ends. The adapters hold no
 * state beyond their fixed name lists, so one instance serves every call.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetProductSubstitutionsQuery

@Suppress("DEPRECATION")
object GetProductSubstitutionsQuery_ResponseAdapter {
  object Data : Adapter<GetProductSubstitutionsQuery.Data> {
    /**
     * Positions in this list are what selectName returns, so they must match the when branches
     * below.
     */
    private val RESPONSE_NAMES = listOf("productSubstitutions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSubstitutionsQuery.Data {
      var productSubstitutions: List<GetProductSubstitutionsQuery.ProductSubstitution?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a possibly null array whose elements may themselves be null objects,
          // matching List<ProductSubstitution?>?. A missing key leaves the list null rather than
          // failing.
          0 -> productSubstitutions = ProductSubstitution.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductSubstitutionsQuery.Data(
        productSubstitutions = productSubstitutions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSubstitutionsQuery.Data) {
      writer.name("productSubstitutions")
      // Writes the list, or a JSON null, under the same key that fromJson reads.
      ProductSubstitution.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.productSubstitutions)
    }
  }

  object ProductSubstitution : Adapter<GetProductSubstitutionsQuery.ProductSubstitution> {
    /**
     * The order must stay aligned with branches 0 to 8 in fromJson; reordering one without the
     * other puts values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("prodId", "name", "qty", "size", "price", "unitPrice", "unitMeasure", "variableWeight", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSubstitutionsQuery.ProductSubstitution {
      var prodId: String? = null
      var name: String? = null
      var qty: Int? = null
      var size: String? = null
      var price: Double? = null
      var unitPrice: Double? = null
      var unitMeasure: String? = null
      var variableWeight: Boolean? = null
      var image: GetProductSubstitutionsQuery.Image? = null
      // Fields that are never matched stay null. For example,
      // {"prodId":"p1","name":"Peas","price":2.5,"image":{}} yields null qty, size, unitPrice,
      // unitMeasure and variableWeight, and an Image whose four sizes are all null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> prodId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> qty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> unitPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> unitMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> variableWeight = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> image = Image.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // prodId, name, price and image are required. If any of them never appeared, the !! throws
      // NullPointerException here rather than a named missing-field error.
      return GetProductSubstitutionsQuery.ProductSubstitution(
        prodId = prodId!!,
        name = name!!,
        qty = qty,
        size = size,
        price = price!!,
        unitPrice = unitPrice,
        unitMeasure = unitMeasure,
        variableWeight = variableWeight,
        image = image!!
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, including nullable ones as JSON null, so the
     * output always carries all nine keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSubstitutionsQuery.ProductSubstitution) {
      writer.name("prodId")
      StringAdapter.toJson(writer, customScalarAdapters, value.prodId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("qty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.qty)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("unitPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unitPrice)
      writer.name("unitMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitMeasure)
      writer.name("variableWeight")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.variableWeight)
      writer.name("image")
      Image.obj().toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Image : Adapter<GetProductSubstitutionsQuery.Image> {
    /**
     * All four sizes are optional strings, so an empty object is valid and gives an Image with
     * every size null.
     */
    private val RESPONSE_NAMES = listOf("small", "large", "medium", "xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSubstitutionsQuery.Image {
      var small: String? = null
      var large: String? = null
      var medium: String? = null
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductSubstitutionsQuery.Image(
        small = small,
        large = large,
        medium = medium,
        xlarge = xlarge
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSubstitutionsQuery.Image) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }
}
