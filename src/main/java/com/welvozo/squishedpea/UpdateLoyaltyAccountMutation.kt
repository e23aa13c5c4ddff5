/*
 * Wraps the updateLoyaltyAccount mutation, which sends a card number, email, names, an optional
 * phone and an optional address. It reads back only a code string. serializeVariables passes this
 * instance to the variables adapter, and adapter() maps the JSON reply into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateLoyaltyAccountMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateLoyaltyAccountMutation_VariablesAdapter

@Suppress("warnings")

data class UpdateLoyaltyAccountMutation(
  val cardNumber: String,
  val email: String,
  val firstName: String,
  val lastNamer: String,
  val phone: Optional<*>,
  val loyaltyAddress: Optional<*>,
) : Mutation<UpdateLoyaltyAccountMutation.Data> {

  override fun document(): String =
      "mutation updateLoyaltyAccount(${'$'}cardNumber: String!, ${'$'}email: String!, ${'$'}firstName: String!, ${'$'}lastNamer: String!, ${'$'}phone: String, ${'$'}loyaltyAddress: AddressInput) { updateLoyaltyAccount(cardNumber: ${'$'}cardNumber, email: ${'$'}email, firstName: ${'$'}firstName, lastName: ${'$'}lastNamer, phone: ${'$'}phone, loyaltyAddress: ${'$'}loyaltyAddress) { code } }"

  override fun id(): String = "a6328a76dd8a18cfa5d168e875e971e321726e88e3d023e3f981fb937cf4916b"

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateLoyaltyAccountMutationSelections.updateLoyaltyAccountSelections)
  .build()

  override fun name(): String = "updateLoyaltyAccount"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    UpdateLoyaltyAccountMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters,
        this)
  }

  /**
   * obj(false) reads the reply straight from the stream without buffering it first.
   */
  override fun adapter(): ObjectAdapter<Data> =
      UpdateLoyaltyAccountMutation_ResponseAdapter.Data.obj(false)

  data class Data(
    val updateLoyaltyAccount: UpdateLoyaltyAccount?,
  ) : Mutation.Data
  data class UpdateLoyaltyAccount(
    val code: String?,
  )

  companion object
}
