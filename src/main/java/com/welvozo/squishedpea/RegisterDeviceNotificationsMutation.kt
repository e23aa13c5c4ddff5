/*
 * Registers a device for notifications through an Apollo mutation built from deviceId,
 * vendorDeviceId and a DeviceType. serializeVariables passes the three values to the generated
 * variables adapter, and document() or id() names the operation. The reply carries only a code,
 * which the response adapter from adapter() reads into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RegisterDeviceNotificationsMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RegisterDeviceNotificationsMutation_VariablesAdapter
import com.welvozo.squishedpea.type.DeviceType

data class RegisterDeviceNotificationsMutation(
  val deviceId: String,
  val vendorDeviceId: String,
  val deviceType: DeviceType,
) : Mutation<RegisterDeviceNotificationsMutation.Data> {
  override fun adapter(): ObjectAdapter<Data> = RegisterDeviceNotificationsMutation_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Delegates to the generated adapter, which writes deviceId, vendorDeviceId and deviceType into
   * the request's variables JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      RegisterDeviceNotificationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  /**
   * Describes the reply as data of the Mutation type, with registerDeviceNotificationsFields
   * choosing which fields to read.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RegisterDeviceNotificationsMutationSelections.registerDeviceNotificationsFields)
  .build()


  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "934222586904a67d79e355c5c9f96561d56f0bf5b84e24a487ce2ef15ea43c55"

    val OPERATION_DOCUMENT: String =
        "mutation RegisterDeviceNotifications(${'$'}deviceId: String!, ${'$'}vendorDeviceId: String!, ${'$'}deviceType: DeviceType!) { registerDeviceNotifications(deviceId: ${'$'}deviceId, vendorDeviceId: ${'$'}vendorDeviceId, deviceType: ${'$'}deviceType) { code } }"

    /**
     * Unlike the redemption operations, this name starts with a capital letter, and it must match
     * the name in OPERATION_DOCUMENT exactly.
     */
    val OPERATION_NAME: String = "RegisterDeviceNotifications"
  }

  data class Data(val registerDeviceNotifications: RegisterDeviceNotifications?) : Mutation.Data

  /**
   * The reply has no msg or result field; code is its only field and is null when the server omits
   * it.
   */
  data class RegisterDeviceNotifications(val code: String?)
}
