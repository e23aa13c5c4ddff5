/*
 * Decodes the complete-your-cart recommendation response through four nested adapters. Data reads
 * productRecommendations, and ProductRecommendations reads a nullable list of nullable
 * Recommendation objects. Each Recommendation holds one product, and Product combines its
 * __typename with the fields of a product fragment. ProductImpl_ResponseAdapter.Product parses
 * that fragment from the same JSON object, which needs the reader to rewind, so Product is the
 * only level wrapped with obj(true). toJson retraces the same nesting.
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
import com.welvozo.squishedpea.ProductRecommendationsCompleteYourCartQuery

@Suppress("DEPRECATION")
object ProductRecommendationsCompleteYourCartQuery_ResponseAdapter {
  object Data : Adapter<ProductRecommendationsCompleteYourCartQuery.Data> {
    private val RESPONSE_NAMES = listOf("productRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRecommendationsCompleteYourCartQuery.Data {
      var productRecommendations: ProductRecommendationsCompleteYourCartQuery.ProductRecommendations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() uses the default non-buffered wrapper; a null or missing key gives a null
          // productRecommendations.
          0 -> productRecommendations = ProductRecommendations.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductRecommendationsCompleteYourCartQuery.Data(
        productRecommendations = productRecommendations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRecommendationsCompleteYourCartQuery.Data) {
      writer.name("productRecommendations")
      ProductRecommendations.obj().nullable().toJson(writer, customScalarAdapters, value.productRecommendations)
    }
  }

  object ProductRecommendations : Adapter<ProductRecommendationsCompleteYourCartQuery.ProductRecommendations> {
    private val RESPONSE_NAMES = listOf("recommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRecommendationsCompleteYourCartQuery.ProductRecommendations {
      var recommendations: List<ProductRecommendationsCompleteYourCartQuery.Recommendation?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads from the outside in: the list itself may be null, and each element may be null
          // or an object. Example: [null, {"product":null}] yields a two-element list holding null
          // and a Recommendation whose product is null.
          0 -> recommendations = Recommendation.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductRecommendationsCompleteYourCartQuery.ProductRecommendations(
        recommendations = recommendations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRecommendationsCompleteYourCartQuery.ProductRecommendations) {
      writer.name("recommendations")
      Recommendation.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recommendations)
    }
  }

  object Recommendation : Adapter<ProductRecommendationsCompleteYourCartQuery.Recommendation> {
    private val RESPONSE_NAMES = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRecommendationsCompleteYourCartQuery.Recommendation {
      var product: ProductRecommendationsCompleteYourCartQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the product object so that Product.fromJson can call reader.rewind()
          // over it.
          0 -> product = Product.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductRecommendationsCompleteYourCartQuery.Recommendation(
        product = product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRecommendationsCompleteYourCartQuery.Recommendation) {
      writer.name("product")
      Product.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<ProductRecommendationsCompleteYourCartQuery.Product> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Makes two passes over the same JSON object. The first pass picks up only __typename;
     * rewind() then resets the reader to the start of the object, and the fragment adapter reads
     * its own fields from the beginning.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRecommendationsCompleteYourCartQuery.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment read, so a response without __typename fails here even
      // if the fragment parsed; as a result, __typename!! below cannot throw.
      checkFieldNotMissing(__typename, "__typename")
      return ProductRecommendationsCompleteYourCartQuery.Product(
        __typename = __typename!!,
        product = product
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields into the same object,
     * matching the single object that fromJson read twice.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRecommendationsCompleteYourCartQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }
}
