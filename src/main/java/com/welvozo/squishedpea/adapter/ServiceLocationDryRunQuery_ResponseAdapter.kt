/*
 * Parses and writes the ServiceLocationDryRunQuery response: Data holds an optional
 * serviceLocationDryRun, which holds a nullable list of removedCartProducts. Each removed product
 * is a polymorphic object whose __typename decides whether the CartProduct fragment is also read
 * from the same JSON. To allow that second pass, the list elements are read through obj(true),
 * which buffers each element so RemovedCartProduct.fromJson can rewind to the element's start
 * after finding __typename.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ServiceLocationDryRunQuery
import com.welvozo.squishedpea.fragment.adapter.CartProductImpl_ResponseAdapter

@Suppress("DEPRECATION")
object ServiceLocationDryRunQuery_ResponseAdapter {
  object Data : Adapter<ServiceLocationDryRunQuery.Data> {
    private val RESPONSE_NAMES = listOf("serviceLocationDryRun")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceLocationDryRunQuery.Data {
      var serviceLocationDryRun: ServiceLocationDryRunQuery.ServiceLocationDryRun? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent serviceLocationDryRun yields Data with a null field; no key is
          // required.
          0 -> serviceLocationDryRun = ServiceLocationDryRun.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ServiceLocationDryRunQuery.Data(serviceLocationDryRun = serviceLocationDryRun)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceLocationDryRunQuery.Data) {
      writer.name("serviceLocationDryRun")
      ServiceLocationDryRun.obj(false).nullable().toJson(writer, customScalarAdapters, value.serviceLocationDryRun)
    }
  }

  object ServiceLocationDryRun : Adapter<ServiceLocationDryRunQuery.ServiceLocationDryRun> {
    private val RESPONSE_NAMES = listOf("removedCartProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceLocationDryRunQuery.ServiceLocationDryRun {
      var removedCartProducts: List<ServiceLocationDryRunQuery.RemovedCartProduct?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element before RemovedCartProduct runs; without buffering, the
          // rewind in that adapter would have no stored element to go back to.
          0 -> removedCartProducts = RemovedCartProduct.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ServiceLocationDryRunQuery.ServiceLocationDryRun(removedCartProducts = removedCartProducts)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceLocationDryRunQuery.ServiceLocationDryRun) {
      writer.name("removedCartProducts")
      // Writing uses the same buffered, doubly nullable chain as reading, so a null list becomes
      // JSON null and null elements become null entries.
      RemovedCartProduct.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.removedCartProducts)
    }
  }

  object RemovedCartProduct : Adapter<ServiceLocationDryRunQuery.RemovedCartProduct> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceLocationDryRunQuery.RemovedCartProduct {
      // __typename is collected on this first pass; every other key, including the fragment's
      // fields, is skipped by selectName.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var cartProduct: com.welvozo.squishedpea.fragment.CartProduct? = null
      // Only a "Product" typename carries the fragment; for any other typename cartProduct stays
      // null, so for example "Service" yields a RemovedCartProduct holding only its typename.
      if (__typename == "Product") {
        // rewind returns the buffered reader to the start of this element so the fragment adapter
        // sees every key, not just those after __typename.
        reader.rewind()
        cartProduct = CartProductImpl_ResponseAdapter.CartProduct.fromJson(reader, customScalarAdapters)
      }
      // Runs after the fragment branch: a missing __typename never matches "Product", so no
      // fragment is read, and this check throws before the non-null assertion below can run.
      checkFieldNotMissing(__typename, "__typename")
      return ServiceLocationDryRunQuery.RemovedCartProduct(
        __typename = __typename!!,
        cartProduct = cartProduct
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceLocationDryRunQuery.RemovedCartProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, not
      // nested under a key, mirroring how they were read.
      if (value.cartProduct != null) {
        CartProductImpl_ResponseAdapter.CartProduct.toJson(writer, customScalarAdapters, value.cartProduct)
      }
    }
  }
}
