/*
 * Parses and writes the communication preferences response, a nullable list of subscriptions that
 * can each be a phone or an email alert subscription. CommunicationPreferencesV2 reads __typename
 * from a buffered copy of each element. It then rewinds and hands the same object to the fragment
 * adapter whose type name matches, so parsing sets at most one of the two fragment properties.
 * Both fragments share name, active and mode, and only the phone one adds primary and secondary
 * phone numbers. toJson writes __typename followed by the fields of each non-null fragment into
 * one object.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CommunicationPreferencesV2Query
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.type.Mode
import com.welvozo.squishedpea.type.adapter.CommunicationInput_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.Mode_ResponseAdapter

@Suppress("DEPRECATION")
object CommunicationPreferencesV2Query_ResponseAdapter {
  object Data : Adapter<CommunicationPreferencesV2Query.Data> {
    private val RESPONSE_NAMES = listOf("communicationPreferencesV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationPreferencesV2Query.Data {
      var communicationPreferencesV2: List<CommunicationPreferencesV2Query.CommunicationPreferencesV2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element in memory so that its adapter can rewind. Elements must
          // be non-null, while the list may be null or absent.
          0 -> communicationPreferencesV2 = CommunicationPreferencesV2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CommunicationPreferencesV2Query.Data(
        communicationPreferencesV2 = communicationPreferencesV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationPreferencesV2Query.Data) {
      writer.name("communicationPreferencesV2")
      CommunicationPreferencesV2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.communicationPreferencesV2)
    }
  }

  object CommunicationPreferencesV2 : Adapter<CommunicationPreferencesV2Query.CommunicationPreferencesV2> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * For example, {"__typename":"PhoneAlertSubscription","active":true} gives
     * onPhoneAlertSubscription with active=true and its other fields null, and
     * onEmailAlertSubscription null. A typename matching neither string leaves both properties
     * null but still succeeds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationPreferencesV2Query.CommunicationPreferencesV2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onPhoneAlertSubscription: CommunicationPreferencesV2Query.OnPhoneAlertSubscription? = null
      if (__typename == "PhoneAlertSubscription") {
        // Returns to the start of this buffered object so the fragment adapter can read the fields
        // that the typename pass skipped.
        reader.rewind()
        onPhoneAlertSubscription = OnPhoneAlertSubscription.fromJson(reader, customScalarAdapters)
      }
      var onEmailAlertSubscription: CommunicationPreferencesV2Query.OnEmailAlertSubscription? = null
      // Checked independently of the phone case, but a single __typename string can equal at most
      // one of the two names.
      if (__typename == "EmailAlertSubscription") {
        reader.rewind()
        onEmailAlertSubscription = OnEmailAlertSubscription.fromJson(reader, customScalarAdapters)
      }
      // A missing __typename fails here, after fragment parsing, so the !! below never sees null.
      checkFieldNotMissing(__typename, "__typename")
      return CommunicationPreferencesV2Query.CommunicationPreferencesV2(
        typename = __typename!!,
        onPhoneAlertSubscription = onPhoneAlertSubscription,
        onEmailAlertSubscription = onEmailAlertSubscription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationPreferencesV2Query.CommunicationPreferencesV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Fragment fields are written inline after __typename without opening a new object,
      // mirroring how fromJson reads them from the same object.
      if (value.onPhoneAlertSubscription != null) {
        OnPhoneAlertSubscription.toJson(writer, customScalarAdapters, value.onPhoneAlertSubscription)
      }
      if (value.onEmailAlertSubscription != null) {
        OnEmailAlertSubscription.toJson(writer, customScalarAdapters, value.onEmailAlertSubscription)
      }
    }
  }

  object OnPhoneAlertSubscription : Adapter<CommunicationPreferencesV2Query.OnPhoneAlertSubscription> {
    /**
     * primaryPhone and secondaryPhone exist only in this fragment; the first three names match the
     * email fragment.
     */
    private val RESPONSE_NAMES = listOf("name", "active", "mode", "primaryPhone", "secondaryPhone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationPreferencesV2Query.OnPhoneAlertSubscription {
      var name: CommunicationInput? = null
      var active: Boolean? = null
      var mode: Mode? = null
      var primaryPhone: String? = null
      var secondaryPhone: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // name and mode are decoded by adapters from the type package, each wrapped in nullable
          // so that a JSON null gives null.
          0 -> name = CommunicationInput_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> mode = Mode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> primaryPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> secondaryPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no presence check, so every property of the fragment is optional and defaults to
      // null.
      return CommunicationPreferencesV2Query.OnPhoneAlertSubscription(
        name = name,
        active = active,
        mode = mode,
        primaryPhone = primaryPhone,
        secondaryPhone = secondaryPhone
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationPreferencesV2Query.OnPhoneAlertSubscription) {
      writer.name("name")
      CommunicationInput_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.name)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("mode")
      Mode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
      writer.name("primaryPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryPhone)
      writer.name("secondaryPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryPhone)
    }
  }

  object OnEmailAlertSubscription : Adapter<CommunicationPreferencesV2Query.OnEmailAlertSubscription> {
    private val RESPONSE_NAMES = listOf("name", "active", "mode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationPreferencesV2Query.OnEmailAlertSubscription {
      var name: CommunicationInput? = null
      var active: Boolean? = null
      var mode: Mode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = CommunicationInput_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> mode = Mode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CommunicationPreferencesV2Query.OnEmailAlertSubscription(
        name = name,
        active = active,
        mode = mode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationPreferencesV2Query.OnEmailAlertSubscription) {
      writer.name("name")
      CommunicationInput_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.name)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("mode")
      Mode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
    }
  }
}
