/*
 * Writes the four GetServiceLocationsQuery variables, zip, customerType, opco and serviceType, as
 * JSON fields in that order; reading them back throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.type.adapter.Opco_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.ServiceType_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.ShortCustomerType_ResponseAdapter

@Suppress("DEPRECATION")
object GetServiceLocationsQuery_VariablesAdapter : Adapter<GetServiceLocationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsQuery {
    // Variables are write-only here, so parsing them is rejected with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Only name/value pairs are written, so the caller must already have begun the enclosing object;
   * no adapter here is wrapped in nullable().
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsQuery) {
    writer.name("zip")
    StringAdapter.toJson(writer, customScalarAdapters, value.zip)
    writer.name("customerType")
    // customerType, opco and serviceType are delegated to their type adapters; the last is the
    // same one that reads serviceType in the response.
    ShortCustomerType_ResponseAdapter.toJson(writer, customScalarAdapters, value.customerType)
    writer.name("opco")
    Opco_ResponseAdapter.toJson(writer, customScalarAdapters, value.opco)
    writer.name("serviceType")
    ServiceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.serviceType)
  }
}
