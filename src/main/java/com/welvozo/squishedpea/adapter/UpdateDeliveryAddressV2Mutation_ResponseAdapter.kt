/*
 * Converts the JSON response of UpdateDeliveryAddressV2Mutation into Kotlin objects and back. Data
 * reads the one top-level field and passes its object to UpdateDeliveryAddressV2. That adapter
 * reads __typename, code and msg, then, by __typename, rewinds and reads the same object again
 * through OnAddressResult, OnCorrectedStreet or OnCorrectedCityState, whose lists are read by
 * CorrectedInfo and Info. Each fromJson starts fields at null, fills them in a selectName loop and
 * then calls the constructor. Each toJson writes names in a fixed order, and the enclosing obj()
 * wrapper writes the object's braces.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateDeliveryAddressV2Mutation

@Suppress("DEPRECATION")
object UpdateDeliveryAddressV2Mutation_ResponseAdapter {
  /**
   * Entry point for the response: reads and writes the object that holds the single
   * updateDeliveryAddressV2 field.
   */
  object Data : Adapter<UpdateDeliveryAddressV2Mutation.Data> {
    /**
     * Order matters: selectName returns a name's index in this list, and the when branches below
     * switch on that index, so reordering the list without the branches would send values to the
     * wrong fields.
     */
    private val RESPONSE_NAMES = listOf("updateDeliveryAddressV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryAddressV2Mutation.Data {
      var updateDeliveryAddressV2: UpdateDeliveryAddressV2Mutation.UpdateDeliveryAddressV2? = null
      // Ends when selectName returns -1, meaning no further name from RESPONSE_NAMES remains in
      // this object; selectName skips names outside the list, so they never reach a branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that UpdateDeliveryAddressV2.fromJson can call
          // reader.rewind() on it; nullable() turns a JSON null into a null field.
          0 -> updateDeliveryAddressV2 = UpdateDeliveryAddressV2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key and an explicit null both leave updateDeliveryAddressV2 null here; neither
      // raises an error.
      return UpdateDeliveryAddressV2Mutation.Data(
        updateDeliveryAddressV2 = updateDeliveryAddressV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation.Data) {
      writer.name("updateDeliveryAddressV2")
      // Uses the same obj(true).nullable() chain as fromJson, so a null value is written as JSON
      // null and a non-null one as a nested object.
      UpdateDeliveryAddressV2.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateDeliveryAddressV2)
    }
  }

  /**
   * Reads the mutation's result object in two passes: first the shared fields, then, for a known
   * __typename, the type-specific fields from the start of the same object.
   */
  object UpdateDeliveryAddressV2 : Adapter<UpdateDeliveryAddressV2Mutation.UpdateDeliveryAddressV2> {
    /**
     * Only these three names are taken in the first pass; keys such as result, responseId,
     * correctedInfo and info are skipped here and read by the type-specific adapter after the
     * rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename", "code", "msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryAddressV2Mutation.UpdateDeliveryAddressV2 {
      var __typename: String? = null
      var code: String? = null
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, so a JSON null here fails instead of
          // giving null, while code and msg accept null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each check compares __typename with one exact string, so at most one branch runs; an
      // unknown typename leaves all three type-specific fields null.
      var onAddressResult: UpdateDeliveryAddressV2Mutation.OnAddressResult? = null
      if (__typename == "AddressResult") {
        // The first loop has already consumed this object, so rewind() moves the reader back to
        // its start for the type-specific adapter to read every field from scratch; this depends
        // on the obj(true) buffering chosen in Data.
        reader.rewind()
        onAddressResult = OnAddressResult.fromJson(reader, customScalarAdapters)
      }
      var onCorrectedStreet: UpdateDeliveryAddressV2Mutation.OnCorrectedStreet? = null
      if (__typename == "CorrectedStreet") {
        reader.rewind()
        onCorrectedStreet = OnCorrectedStreet.fromJson(reader, customScalarAdapters)
      }
      var onCorrectedCityState: UpdateDeliveryAddressV2Mutation.OnCorrectedCityState? = null
      if (__typename == "CorrectedCityState") {
        reader.rewind()
        onCorrectedCityState = OnCorrectedCityState.fromJson(reader, customScalarAdapters)
      }
      // Runs after the type checks: a missing __typename matches none of them, leaves all three
      // fields null and then throws here, which also means the !! below cannot fail.
      checkFieldNotMissing(__typename, "__typename")
      return UpdateDeliveryAddressV2Mutation.UpdateDeliveryAddressV2(
        __typename = __typename!!,
        code = code,
        msg = msg,
        onAddressResult = onAddressResult,
        onCorrectedStreet = onCorrectedStreet,
        onCorrectedCityState = onCorrectedCityState
      )
    }

    /**
     * Writes the shared fields first, then the fields of whichever type-specific object is
     * non-null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation.UpdateDeliveryAddressV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      // The type-specific adapters are called without obj(), so their fields go into this same
      // JSON object rather than a nested one; for example an OnAddressResult value adds code, msg,
      // result and responseId keys after the three written above.
      if (value.onAddressResult != null) {
        OnAddressResult.toJson(writer, customScalarAdapters, value.onAddressResult)
      }
      if (value.onCorrectedStreet != null) {
        OnCorrectedStreet.toJson(writer, customScalarAdapters, value.onCorrectedStreet)
      }
      if (value.onCorrectedCityState != null) {
        OnCorrectedCityState.toJson(writer, customScalarAdapters, value.onCorrectedCityState)
      }
    }
  }

  /**
   * Reads the AddressResult view of the object after the rewind; all four fields are nullable
   * strings, and a missing key leaves its field null.
   */
  object OnAddressResult : Adapter<UpdateDeliveryAddressV2Mutation.OnAddressResult> {
    private val RESPONSE_NAMES = listOf("code", "msg", "result", "responseId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryAddressV2Mutation.OnAddressResult {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      var responseId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> responseId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeliveryAddressV2Mutation.OnAddressResult(
        code = code,
        msg = msg,
        result = result,
        responseId = responseId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation.OnAddressResult) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("responseId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.responseId)
    }
  }

  /**
   * Reads the CorrectedStreet view: four nullable strings plus correctedInfo, a nullable list of
   * CorrectedInfo objects.
   */
  object OnCorrectedStreet : Adapter<UpdateDeliveryAddressV2Mutation.OnCorrectedStreet> {
    private val RESPONSE_NAMES = listOf("code", "result", "msg", "responseId", "correctedInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryAddressV2Mutation.OnCorrectedStreet {
      var code: String? = null
      var result: String? = null
      var msg: String? = null
      var responseId: String? = null
      var correctedInfo: List<UpdateDeliveryAddressV2Mutation.CorrectedInfo>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> responseId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) is enough because CorrectedInfo never rewinds; list() reads the JSON array
          // element by element, each as an object, and the outer nullable() lets the whole array
          // be null.
          4 -> correctedInfo = CorrectedInfo.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeliveryAddressV2Mutation.OnCorrectedStreet(
        code = code,
        result = result,
        msg = msg,
        responseId = responseId,
        correctedInfo = correctedInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation.OnCorrectedStreet) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("responseId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.responseId)
      writer.name("correctedInfo")
      // Mirrors the read chain, so a null list is written as JSON null and each element as an
      // object with result and field.
      CorrectedInfo.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.correctedInfo)
    }
  }

  /**
   * Reads the CorrectedCityState view: three nullable strings and info, a nullable list of Info
   * objects.
   */
  object OnCorrectedCityState : Adapter<UpdateDeliveryAddressV2Mutation.OnCorrectedCityState> {
    private val RESPONSE_NAMES = listOf("code", "result", "msg", "info")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryAddressV2Mutation.OnCorrectedCityState {
      var code: String? = null
      var result: String? = null
      var msg: String? = null
      var info: List<UpdateDeliveryAddressV2Mutation.Info>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same chain as correctedInfo: a nullable array whose elements are each read by Info as
          // objects.
          3 -> info = Info.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeliveryAddressV2Mutation.OnCorrectedCityState(
        code = code,
        result = result,
        msg = msg,
        info = info
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation.OnCorrectedCityState) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("info")
      Info.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.info)
    }
  }

  /**
   * One element of the correctedInfo list, holding the nullable strings result and field.
   */
  object CorrectedInfo : Adapter<UpdateDeliveryAddressV2Mutation.CorrectedInfo> {
    private val RESPONSE_NAMES = listOf("result", "field")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryAddressV2Mutation.CorrectedInfo {
      var result: String? = null
      var field: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeliveryAddressV2Mutation.CorrectedInfo(
        result = result,
        field = field
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation.CorrectedInfo) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("field")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
    }
  }

  /**
   * One element of the info list, holding the nullable strings city and state.
   */
  object Info : Adapter<UpdateDeliveryAddressV2Mutation.Info> {
    private val RESPONSE_NAMES = listOf("city", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryAddressV2Mutation.Info {
      var city: String? = null
      var state: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeliveryAddressV2Mutation.Info(
        city = city,
        state = state
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation.Info) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
