/*
 * Describes the deRegisterDeviceNotifications mutation, which sends a device id to the
 * removeDeviceNotifications field and reads back a code. serializeVariables gives vendorDeviceId
 * to the variables adapter when a request is built. adapter() parses the reply into Data and
 * RemoveDeviceNotifications. The operation id, document text and name live in the companion object
 * and are returned by id(), document() and name().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.DeRegisterDeviceNotificationsMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.DeRegisterDeviceNotificationsMutation_VariablesAdapter

/**
 * vendorDeviceId is String! in the document, so it is never null. An empty value is still sent
 * unchanged.
 */
public data class DeRegisterDeviceNotificationsMutation(
  public val vendorDeviceId: String,
) : Mutation<DeRegisterDeviceNotificationsMutation.Data> {
  public override fun id(): String = DeRegisterDeviceNotificationsMutation_OPERATION_ID

  public override fun document(): String = DeRegisterDeviceNotificationsMutation_OPERATION_DOCUMENT
  /**
   * Builds the top-level data field of the Mutation type with this operation's selections, for
   * library features that walk results by field.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.DeRegisterDeviceNotificationsMutationSelections.__mutationSelections)
  .build()


  public override fun name(): String = DeRegisterDeviceNotificationsMutation_OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeRegisterDeviceNotificationsMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this, )
  }

  public override fun adapter(): ObjectAdapter<Data> =
      DeRegisterDeviceNotificationsMutation_ResponseAdapter.Data.obj(false, )

  public companion object {
    public const val DeRegisterDeviceNotificationsMutation_OPERATION_ID: String =
        "942d4901e0d1ca6ed15ba9c1016ea1f4d7a33e5d7bfaef7a8d29f2bdd66252b8"

    public const val DeRegisterDeviceNotificationsMutation_OPERATION_DOCUMENT: String =
        "mutation deRegisterDeviceNotifications(${'$'}vendorDeviceId: String!) { removeDeviceNotifications(vendorDeviceId: ${'$'}vendorDeviceId) { code } }"

    // The operation name starts with a lowercase letter, unlike the document's other mutation
    // names beginning with Create. It must match the name written inside the document text.
    public const val DeRegisterDeviceNotificationsMutation_OPERATION_NAME: String =
        "deRegisterDeviceNotifications"
  }

  /**
   * A null removeDeviceNotifications means the server returned no object for the field.
   */
  public data class Data(
    public val removeDeviceNotifications: RemoveDeviceNotifications?,
  ) : Mutation.Data

  /**
   * code is the only selected field and is nullable, so a present object can still carry no code.
   */
  public data class RemoveDeviceNotifications(
    public val code: String?,
  )
}
