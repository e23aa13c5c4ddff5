/*
 * Converts the JSON response of the product-by-id query into GetProductByIdQuery models and back.
 * Data holds ProductByIds, which holds a required list of Product and optional ItemMasterDetails
 * with a nested ProductDescription. Each Product reads __typename, rewinds, and hands the same
 * object to the Product fragment adapter, so the products list must be read with obj(true)
 * buffering. The other objects use unbuffered obj().
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetProductByIdQuery

@Suppress("DEPRECATION")
object GetProductByIdQuery_ResponseAdapter {
  object Data : Adapter<GetProductByIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("productByIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductByIdQuery.Data {
      var productByIds: GetProductByIdQuery.ProductByIds? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without an argument reads the object unbuffered, which is enough because
          // ProductByIds does not rewind.
          0 -> productByIds = ProductByIds.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductByIdQuery.Data(
        productByIds = productByIds
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductByIdQuery.Data) {
      writer.name("productByIds")
      ProductByIds.obj().nullable().toJson(writer, customScalarAdapters, value.productByIds)
    }
  }

  object ProductByIds : Adapter<GetProductByIdQuery.ProductByIds> {
    /**
     * Index 0 is "products" and index 1 is "itemMasterDetails".
     */
    private val RESPONSE_NAMES = listOf("products", "itemMasterDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductByIdQuery.ProductByIds {
      var products: List<GetProductByIdQuery.Product>? = null
      var itemMasterDetails: GetProductByIdQuery.ItemMasterDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each product so that Product.fromJson can rewind. The list has no
          // nullable wrapper, so both the array and its elements are expected to be non-null.
          0 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> itemMasterDetails = ItemMasterDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the "products" key never appeared, which makes the !! below valid.
      // itemMasterDetails has no such check and may stay null.
      checkFieldNotMissing(products, "products")
      return GetProductByIdQuery.ProductByIds(
        products = products!!,
        itemMasterDetails = itemMasterDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductByIdQuery.ProductByIds) {
      writer.name("products")
      // Writes the products list with the same buffered object adapter that was used for reading.
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
      writer.name("itemMasterDetails")
      ItemMasterDetails.obj().nullable().toJson(writer, customScalarAdapters, value.itemMasterDetails)
    }
  }

  object Product : Adapter<GetProductByIdQuery.Product> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductByIdQuery.Product {
      var __typename: String? = null
      // Only __typename is read here, and the fragment reads the remaining fields after the
      // rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered product object, so the fragment adapter reads it from
      // its first key.
      reader.rewind()
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // Runs after the fragment read and throws if __typename was absent.
      checkFieldNotMissing(__typename, "__typename")
      return GetProductByIdQuery.Product(
        __typename = __typename!!,
        product = product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductByIdQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename.
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }

  object ItemMasterDetails : Adapter<GetProductByIdQuery.ItemMasterDetails> {
    /**
     * Indices 0 to 2 map to the when branches below.
     */
    private val RESPONSE_NAMES = listOf("smartLabel", "smartLabelUrl", "productDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductByIdQuery.ItemMasterDetails {
      var smartLabel: Boolean? = null
      var smartLabelUrl: String? = null
      var productDescription: GetProductByIdQuery.ProductDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> smartLabel = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> smartLabelUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent productDescription leaves the field null.
          2 -> productDescription = ProductDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductByIdQuery.ItemMasterDetails(
        smartLabel = smartLabel,
        smartLabelUrl = smartLabelUrl,
        productDescription = productDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductByIdQuery.ItemMasterDetails) {
      writer.name("smartLabel")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.smartLabel)
      writer.name("smartLabelUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.smartLabelUrl)
      writer.name("productDescription")
      ProductDescription.obj().nullable().toJson(writer, customScalarAdapters, value.productDescription)
    }
  }

  object ProductDescription : Adapter<GetProductByIdQuery.ProductDescription> {
    private val RESPONSE_NAMES = listOf("ecommerceDescription", "bulletPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductByIdQuery.ProductDescription {
      var ecommerceDescription: String? = null
      var bulletPoints: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ecommerceDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the array and each string in it may be null. For example, ["a", null] gives a
          // list of "a" and null.
          1 -> bulletPoints = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductByIdQuery.ProductDescription(
        ecommerceDescription = ecommerceDescription,
        bulletPoints = bulletPoints
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductByIdQuery.ProductDescription) {
      writer.name("ecommerceDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ecommerceDescription)
      writer.name("bulletPoints")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.bulletPoints)
    }
  }
}
