/*
 * Sends the checkoutV3 mutation that places an order for a basket and reads back a message, a
 * code, a result and the basket and order ids. The ten constructor properties become the
 * mutation's variables through PlaceOrderMutation_VariablesAdapter. Non-null Kotlin types match
 * the document's required variables, marked with !, and nullable ones match its optional
 * variables.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.PlaceOrderMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.PlaceOrderMutation_VariablesAdapter

data class PlaceOrderMutation(
    val alcoholCheck: Boolean,
    val basketId: String,
    val capsId: Int?,
    val ebtAccountBalance: Double?,
    val initialCheckout: Boolean,
    val orderInstructions: String?,
    val serviceLocationId: String,
    val unattendedAgreement: Boolean,
    val userType: String?,
    val vendorCheck: Boolean
) : Mutation<PlaceOrderMutation.Data> {
  override fun id(): String = OPERATION_ID
  /**
   * Points the root data field at checkoutSelections, the selection tree that matches the msg,
   * code, result, basketId and orderId fields in the document.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.PlaceOrderMutationSelections.checkoutSelections)
  .build()

  /**
   * The name is a literal here, since the companion has no OPERATION_NAME. It matches the
   * operation name in OPERATION_DOCUMENT, while the server field that actually runs is checkoutV3.
   */
  override fun name(): String = "placeOrder"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = PlaceOrderMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands the whole instance to the variables adapter, so all ten properties are written,
    // nullable ones included.
    PlaceOrderMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val checkoutV3: CheckoutV3?
  ) : Mutation.Data

  /**
   * Every field is nullable, so even a non-null checkoutV3 needs each value checked before use.
   */
  data class CheckoutV3(
    val msg: String?,
    val code: String?,
    val result: String?,
    val basketId: String?,
    val orderId: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "3c1f0d6b9a4e2f7c8d5b1a0e9f6c3b2a7d4e1f0c9b8a5d2e3f6c7b0a1d4e9f82"

    /**
     * Each \$ is an escaped dollar sign, so the text sent reads $alcoholCheck and so on. basketId
     * and serviceLocationId are typed ID! here even though they are Strings in Kotlin.
     */
    val OPERATION_DOCUMENT: String =
        "mutation placeOrder(\$alcoholCheck: Boolean!, \$basketId: ID!, \$capsId: Int, \$ebtAccountBalance: Float, \$initialCheckout: Boolean!, \$orderInstructions: String, \$serviceLocationId: ID!, \$unattendedAgreement: Boolean!, \$userType: String, \$vendorCheck: Boolean!) { checkoutV3(alcoholCheck: \$alcoholCheck, basketId: \$basketId, capsId: \$capsId, ebtAccountBalance: \$ebtAccountBalance, initialCheckout: \$initialCheckout, orderInstructions: \$orderInstructions, serviceLocationId: \$serviceLocationId, unattendedAgreement: \$unattendedAgreement, userType: \$userType, vendorCheck: \$vendorCheck) { msg code result basketId orderId } }"
  }
}
