/*
 * Writes the address validation query's three required variables, streetAddress, cityName and
 * zipCode, in that order; this object offers no fromJson or toJson.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ValidateInstacartUserAddressQuery

@Suppress("DEPRECATION")
object ValidateInstacartUserAddressQuery_VariablesAdapter {
  /**
   * The caller must already have opened the enclosing JSON object, since only names and values are
   * written.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateInstacartUserAddressQuery) {
    writer.name("streetAddress")
    StringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
    writer.name("cityName")
    StringAdapter.toJson(writer, customScalarAdapters, value.cityName)
    writer.name("zipCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
  }
}
