/*
 * Converts between JSON and the address validation query's response: Data handles its single
 * field, a nullable object, and hands that object to the inner adapter, whose status and
 * statusCode are both required strings. Data accepts a missing or null object. A nested object
 * lacking either string fails with an IllegalStateException once its fields have been read.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ValidateInstacartUserAddressQuery

@Suppress("DEPRECATION")
object ValidateInstacartUserAddressQuery_ResponseAdapter {
  object Data : Adapter<ValidateInstacartUserAddressQuery.Data> {
    private val RESPONSE_NAMES = listOf("validateInstacartUserAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateInstacartUserAddressQuery.Data {
      var validateInstacartUserAddress: ValidateInstacartUserAddressQuery.ValidateInstacartUserAddress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key or a JSON null yields Data with a null object; obj(false) enters and
          // leaves the nested object around the inner fromJson.
          0 -> validateInstacartUserAddress = ValidateInstacartUserAddress.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ValidateInstacartUserAddressQuery.Data(
        validateInstacartUserAddress = validateInstacartUserAddress
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateInstacartUserAddressQuery.Data) {
      writer.name("validateInstacartUserAddress")
      ValidateInstacartUserAddress.obj(false).nullable().toJson(writer, customScalarAdapters, value.validateInstacartUserAddress)
    }
  }

  object ValidateInstacartUserAddress : Adapter<ValidateInstacartUserAddressQuery.ValidateInstacartUserAddress> {
    /**
     * Index 0 is status and index 1 is statusCode in the when below; the list and its branches
     * must change together.
     */
    private val RESPONSE_NAMES = listOf("status", "statusCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateInstacartUserAddressQuery.ValidateInstacartUserAddress {
      var status: String? = null
      var statusCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statusCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing fields are checked only after the loop, status first: {"statusCode":"S1"} fails
      // with "status is missing", and {"status":"ok"} fails with "statusCode is missing".
      return ValidateInstacartUserAddressQuery.ValidateInstacartUserAddress(
        status = status ?: throw IllegalStateException("status is missing"),
        statusCode = statusCode ?: throw IllegalStateException("statusCode is missing")
      )
    }

    /**
     * Both values are non-null here, so each is written as a plain string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateInstacartUserAddressQuery.ValidateInstacartUserAddress) {
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("statusCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusCode)
    }
  }
}
