/*
 * Defines the query for the substitute products offered for one cart item, keyed by basket, card,
 * cart item and service location, and the types the reply is read into. name() and id() return
 * their strings inline, and only the document sits in the companion object. cartItem is a
 * CartItemInput input object, so in the variables JSON it goes out as a nested object rather than
 * a scalar. adapter() reads the reply into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetProductSubstitutionsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetProductSubstitutionsQuery_VariablesAdapter
import com.welvozo.squishedpea.type.CartItemInput

/**
 * The products the store offers as substitutes of one cart item (the selection of
 * GetProductSubstitutionsQuerySelections).
 */
data class GetProductSubstitutionsQuery(
  val basketId: String,
  val cardNumber: String,
  val cartItem: CartItemInput,
  val serviceLocationId: String
) : Query<GetProductSubstitutionsQuery.Data> {
  /**
   * Root selection tree for the reply, taken from the selections object and rooted at the Query
   * type.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetProductSubstitutionsQuerySelections.productSubstitutionsQuery)
  .build()

  override fun name(): String = "GetProductSubstitutions"

  override fun id(): String = "1c0d6f3a8e2b45d79a6c3e1f0b8d2a47c5e9f1b3d7a2c6e0f4b8d1a5c9e3f7b2"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Delegates to the variables adapter's toJson with this query as the value, so all four
   * variables, including the nested cartItem, are written there.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetProductSubstitutionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): ObjectAdapter<Data> = GetProductSubstitutionsQuery_ResponseAdapter.Data.obj()

  companion object {
    // \$ gives a literal dollar sign, the same text that ${'$'} gives in the other files. The
    // fields under productSubstitutions must match ProductSubstitution and Image field by field.
    const val OPERATION_DOCUMENT: String =
        "query GetProductSubstitutions(\$basketId: String!, \$cardNumber: String!, \$cartItem: CartItemInput!, \$serviceLocationId: String!) { productSubstitutions(basketId: \$basketId, cardNumber: \$cardNumber, cartItem: \$cartItem, serviceLocationId: \$serviceLocationId) { prodId name qty size price unitPrice unitMeasure variableWeight image { small large medium xlarge } } }"
  }

  data class Data(
    val productSubstitutions: List<ProductSubstitution?>?
  ) : Query.Data

  /**
   * prodId, name, price and image are non-null, so a substitute lacking any of them does not fit
   * this type. The other fields may be null.
   */
  data class ProductSubstitution(
    val prodId: String,
    val name: String,
    val qty: Int?,
    val size: String?,
    val price: Double,
    val unitPrice: Double?,
    val unitMeasure: String?,
    val variableWeight: Boolean?,
    val image: Image
  )

  /**
   * Each size is a separate nullable string, so a caller choosing an image falls back from one
   * size to another.
   */
  data class Image(
    val small: String?,
    val large: String?,
    val medium: String?,
    val xlarge: String?
  )
}
