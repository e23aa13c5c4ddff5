/*
 * Describes one read request that asks the server for a product's substitution preference by a
 * single product id. The client writes productId into the request through serializeVariables and
 * sends OPERATION_DOCUMENT under the name and id returned here. It then turns the JSON reply into
 * Data with the object adapter from adapter(). rootField gives the same selection set as compiled
 * fields against the Query root type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ProductSubstitutionPreferenceQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.ProductSubstitutionPreferenceQuery_VariablesAdapter
import com.welvozo.squishedpea.type.ProductSubstitutionPref

/**
 * As a data class, two queries with the same productId compare equal and hash alike.
 */
data class ProductSubstitutionPreferenceQuery(
  val productId: String
) : Query<ProductSubstitutionPreferenceQuery.Data> {
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ProductSubstitutionPreferenceQuerySelections.productSubstitutionPreferenceFields)
  .build()

  override fun name(): String = "ProductSubstitutionPreference"

  override fun id(): String = "fab6db30e9d0b8687ff49dd798ea197b38b6a4b8ed58ec41ad14e11596774e99"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = ProductSubstitutionPreferenceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): ObjectAdapter<Data> = ProductSubstitutionPreferenceQuery_ResponseAdapter.Data.obj()

  companion object {
    // The \$ escapes keep $productId as a literal GraphQL variable instead of a Kotlin string
    // template, and the server binds it to the value written by serializeVariables.
    const val OPERATION_DOCUMENT: String =
        "query ProductSubstitutionPreference(\$productId: String!) { productSubstitutionPreference(productId: \$productId) { code result } }"
  }

  /**
   * The inner field is nullable, so a reply whose productSubstitutionPreference is null still
   * parses into a Data.
   */
  data class Data(
    val productSubstitutionPreference: ProductSubstitutionPreference?
  ) : Query.Data

  /**
   * Both code and result are nullable, so callers must handle a reply missing either one.
   */
  data class ProductSubstitutionPreference(
    val code: ProductSubstitutionPref?,
    val result: String?
  )
}
