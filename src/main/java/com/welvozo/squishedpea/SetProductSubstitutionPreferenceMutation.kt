/*
 * Wraps the SetProductSubstitutionPreference GraphQL mutation, which sends a product id and a
 * Boolean choice. serializeVariables hands this instance to a variables adapter that writes both
 * as JSON. adapter() parses the reply into Data, whose nullable field holds a single result
 * string. Each class here compares, hashes and prints by its fields.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SetProductSubstitutionPreferenceMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.SetProductSubstitutionPreferenceMutation_VariablesAdapter

/**
 * productId is declared String! in this document, not ID!, and shouldSubstitute is a non-null
 * Boolean!, so neither may be left out.
 */
class SetProductSubstitutionPreferenceMutation(
  val productId: String,
  val shouldSubstitute: Boolean
) : Mutation<SetProductSubstitutionPreferenceMutation.Data> {
  // operation id
  override fun id(): String = OPERATION_ID

  // operation document
  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.SetProductSubstitutionPreferenceMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetProductSubstitutionPreferenceMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  // response adapter
  override fun adapter(): ObjectAdapter<Data> =
      SetProductSubstitutionPreferenceMutation_ResponseAdapter.Data.obj(false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetProductSubstitutionPreferenceMutation) return false
    if (productId != other.productId) return false
    if (shouldSubstitute != other.shouldSubstitute) return false
    return true
  }

  /**
   * Boolean.hashCode() is 1231 for true and 1237 for false. So productId "a" with true gives
   * 97*31+1231 = 4238, and with false it gives 4244.
   */
  override fun hashCode(): Int {
    var result = productId.hashCode()
    result = result * 31 + shouldSubstitute.hashCode()
    return result
  }

  override fun toString(): String =
      "SetProductSubstitutionPreferenceMutation(productId=$productId, shouldSubstitute=$shouldSubstitute)"

  class Data(
    val setProductSubstitutionPreference: SetProductSubstitutionPreference?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (setProductSubstitutionPreference != other.setProductSubstitutionPreference) return false
      return true
    }

    override fun hashCode(): Int {
      // A null setProductSubstitutionPreference hashes to 0, since Kotlin's hashCode on a nullable
      // value returns 0 for null.
      var result = setProductSubstitutionPreference.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(setProductSubstitutionPreference=$setProductSubstitutionPreference)"
    }
  }

  /**
   * Only result is selected from the server reply, unlike the code, msg and result fields selected
   * by the other mutations.
   */
  class SetProductSubstitutionPreference(
    val result: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SetProductSubstitutionPreference) return false
      if (result != other.result) return false
      return true
    }

    override fun hashCode(): Int {
      // this. is required because the local var result shadows the property of the same name.
      var result = this.result.hashCode()
      return result
    }

    override fun toString(): String {
      return "SetProductSubstitutionPreference(result=$result)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "93871c3046d744f53bb9b4436825eef93fd502c33ae65577fa1a1cf554214524"

    /**
     * ${'$'} emits a literal dollar sign, so $productId and $shouldSubstitute stay GraphQL
     * variables instead of Kotlin string templates.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation SetProductSubstitutionPreference(${'$'}productId: String!, ${'$'}shouldSubstitute: Boolean!) { setProductSubstitutionPreference(productId: ${'$'}productId, shouldSubstitute: ${'$'}shouldSubstitute) { result } }"

    /**
     * Starts with a capital S, exactly as it appears after the mutation keyword in the document.
     */
    const val OPERATION_NAME: String = "SetProductSubstitutionPreference"
  }
}
