/*
 * Wraps an address-check query for Apollo. Street, city and zip are written as its three
 * variables, and the reply's status pair is read into Data. Apollo calls serializeVariables when
 * building the request and adapter() on the reply. rootField, built from the selections object's
 * __root, gives the cache the same tree.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ValidateInstacartUserAddressQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.ValidateInstacartUserAddressQuery_VariablesAdapter

/**
 * Whether the delivery partner can deliver to a street, city and zip; the answer's status and
 * status code are always present.
 */
data class ValidateInstacartUserAddressQuery(
  val streetAddress: String,
  val cityName: String,
  val zipCode: String
) : Query<ValidateInstacartUserAddressQuery.Data> {
  /**
   * The suppression only silences a lint check. Data's one field is null when the server returns
   * null for the check.
   */
  @Suppress("ImmutableEntity")
  data class Data(
    val validateInstacartUserAddress: ValidateInstacartUserAddress?
  ) : Query.Data

  /**
   * Both properties are non-null Kotlin types, so a null from the server cannot be held here.
   */
  data class ValidateInstacartUserAddress(
    val status: String,
    val statusCode: String
  )

  override fun adapter(): ObjectAdapter<ValidateInstacartUserAddressQuery.Data> = ValidateInstacartUserAddressQuery_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ValidateInstacartUserAddressQuerySelections.__root)
  .build()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ValidateInstacartUserAddressQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String = "c1b2341380f55a82e2d34576fb8d242768b245a4363e4a66564eec47cd8b08a5"

    /**
     * ${'$'} writes a literal dollar before each variable name. All three are String! and map one
     * to one onto the constructor's non-null properties.
     */
    val DOCUMENT: String =
        "query ValidateInstacartUserAddress(${'$'}streetAddress: String!, ${'$'}cityName: String!, ${'$'}zipCode: String!) { validateInstacartUserAddress(streetAddress: ${'$'}streetAddress, cityName: ${'$'}cityName, zipCode: ${'$'}zipCode) { status statusCode } }"

    /**
     * Matches the name in the query header; name() returns it as the operationName.
     */
    const val OPERATION_NAME: String = "ValidateInstacartUserAddress"
  }
}
