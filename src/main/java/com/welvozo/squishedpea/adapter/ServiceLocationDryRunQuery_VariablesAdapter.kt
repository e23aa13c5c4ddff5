/*
 * Serialises the five ServiceLocationDryRunQuery variables for sending; reading variables is
 * refused with an exception.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ServiceLocationDryRunQuery
import com.welvozo.squishedpea.type.adapter.ServiceType_ResponseAdapter

@Suppress("DEPRECATION")
object ServiceLocationDryRunQuery_VariablesAdapter : Adapter<ServiceLocationDryRunQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceLocationDryRunQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceLocationDryRunQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes name/value pairs in a fixed order into an object the caller has already opened;
   * basketId, orderId, serviceLocationId and userId all go through the non-null string adapter, so
   * none of them is written as JSON null.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceLocationDryRunQuery) {
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    writer.name("futureServiceType")
    // futureServiceType goes through ServiceType_ResponseAdapter's toJson, which decides its JSON
    // form; it sits between the string variables in the output.
    ServiceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.futureServiceType)
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
