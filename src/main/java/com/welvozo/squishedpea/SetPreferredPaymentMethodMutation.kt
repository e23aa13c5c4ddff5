/*
 * Wraps the setPreferredPaymentMethod GraphQL mutation, whose one variable, paymentType, is
 * written to JSON by a separate variables adapter when serializeVariables runs. The document fixes
 * the preference argument to PAYMENT_METHOD, so only the value changes between calls. adapter()
 * parses the reply into Data, which holds a nullable UpdateUserPreference with code, msg and
 * result strings. Every class here compares, hashes and prints by value.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SetPreferredPaymentMethodMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.SetPreferredPaymentMethodMutation_VariablesAdapter

/**
 * paymentType is typed Any, so equals, hashCode and toString rely on whatever runtime type the
 * caller passes. The document declares it as a non-null PdlUserPreferenceType.
 */
class SetPreferredPaymentMethodMutation(
  val paymentType: Any
) : Mutation<SetPreferredPaymentMethodMutation.Data> {
  // operation id
  override fun id(): String = OPERATION_ID

  // operation document
  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.SetPreferredPaymentMethodMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetPreferredPaymentMethodMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  // response adapter
  override fun adapter(): ObjectAdapter<Data> =
      SetPreferredPaymentMethodMutation_ResponseAdapter.Data.obj(false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetPreferredPaymentMethodMutation) return false
    if (paymentType != other.paymentType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = paymentType.hashCode()
    return result
  }

  override fun toString(): String =
      "SetPreferredPaymentMethodMutation(paymentType=$paymentType)"

  class Data(
    val updateUserPreference: UpdateUserPreference?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (updateUserPreference != other.updateUserPreference) return false
      return true
    }

    override fun hashCode(): Int {
      // A null updateUserPreference hashes to 0 through Kotlin's nullable hashCode.
      var result = updateUserPreference.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(updateUserPreference=$updateUserPreference)"
    }
  }

  class UpdateUserPreference(
    val code: String?,
    val msg: String?,
    val result: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpdateUserPreference) return false
      if (code != other.code) return false
      if (msg != other.msg) return false
      if (result != other.result) return false
      return true
    }

    /**
     * Hashes in declaration order. With code and msg null and result "a", the value is
     * (0*31+0)*31+97 = 97.
     */
    override fun hashCode(): Int {
      var result = code.hashCode()
      result = result * 31 + msg.hashCode()
      result = result * 31 + this.result.hashCode()
      return result
    }

    override fun toString(): String {
      return "UpdateUserPreference(code=$code, msg=$msg, result=$result)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d527cf1d717a90de77a4f7c3d625d7e4985d8cf25e0837fada2160f04a1ac8b1"

    /**
     * ${'$'} keeps $paymentType a literal GraphQL variable rather than a Kotlin template.
     * PAYMENT_METHOD is written inline, not passed as a variable.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation setPreferredPaymentMethod(${'$'}paymentType: PdlUserPreferenceType!) { updateUserPreference(preference: PAYMENT_METHOD, value: ${'$'}paymentType) { code msg result } }"

    /**
     * Matches the operation name after the mutation keyword in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "setPreferredPaymentMethod"
  }
}
