/*
 * Reads and writes the GetFuelRewardsConnectionInfoQuery response, whose only field,
 * fuelRewardsConnectionInfo, is a required string.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetFuelRewardsConnectionInfoQuery

@Suppress("DEPRECATION")
object GetFuelRewardsConnectionInfoQuery_ResponseAdapter {
  object Data : Adapter<GetFuelRewardsConnectionInfoQuery.Data> {
    private val RESPONSE_NAMES = listOf("fuelRewardsConnectionInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFuelRewardsConnectionInfoQuery.Data {
      var fuelRewardsConnectionInfo: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the non-null StringAdapter, unlike the nullable adapters used in the other
          // response adapters here, so the value must be a string when present.
          0 -> fuelRewardsConnectionInfo = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the name never appeared, the local is still null and this call fails with a
      // missing-field error. Once it passes, the !! in the constructor call cannot throw.
      checkFieldNotMissing(fuelRewardsConnectionInfo, "fuelRewardsConnectionInfo")
      return GetFuelRewardsConnectionInfoQuery.Data(
        fuelRewardsConnectionInfo = fuelRewardsConnectionInfo!!
      )
    }

    /**
     * Writes the single pair; the property is non-null, so no null literal is ever produced here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFuelRewardsConnectionInfoQuery.Data) {
      writer.name("fuelRewardsConnectionInfo")
      StringAdapter.toJson(writer, customScalarAdapters, value.fuelRewardsConnectionInfo)
    }
  }
}
