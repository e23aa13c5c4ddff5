/*
 * Wraps the setPrimaryBasket GraphQL mutation, which takes one required basket id.
 * serializeVariables hands this instance to a variables adapter that writes basketIdValue as JSON.
 * adapter() parses the server reply into Data, whose nullable setPrimaryBasket field carries code,
 * result and msg strings. The mutation, Data and SetPrimaryBasket classes each compare, hash and
 * print by value.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SetPrimaryBasketMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.SetPrimaryBasketMutation_VariablesAdapter

/**
 * basketIdValue is non-null here, in line with ID! in the document, where it is passed as the
 * basketId argument.
 */
class SetPrimaryBasketMutation(
  val basketIdValue: String
) : Mutation<SetPrimaryBasketMutation.Data> {
  // operation id
  override fun id(): String = OPERATION_ID

  // operation document
  override fun document(): String = OPERATION_DOCUMENT
  /**
   * The root field is named data and typed by the schema's Mutation type, and its child fields
   * come from rootSelections.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.SetPrimaryBasketMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetPrimaryBasketMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  // response adapter
  override fun adapter(): ObjectAdapter<Data> = SetPrimaryBasketMutation_ResponseAdapter.Data.obj(
      false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetPrimaryBasketMutation) return false
    if (basketIdValue != other.basketIdValue) return false
    return true
  }

  /**
   * With only one field, the hash is basketIdValue's string hash, so equal ids give equal
   * mutations and equal hashes.
   */
  override fun hashCode(): Int {
    var result = basketIdValue.hashCode()
    return result
  }

  override fun toString(): String = "SetPrimaryBasketMutation(basketIdValue=$basketIdValue)"

  class Data(
    val setPrimaryBasket: SetPrimaryBasket?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (setPrimaryBasket != other.setPrimaryBasket) return false
      return true
    }

    override fun hashCode(): Int {
      var result = setPrimaryBasket.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(setPrimaryBasket=$setPrimaryBasket)"
    }
  }

  /**
   * Fields are declared as code, result, msg, the order in which the document selects them, and
   * equals, hashCode and toString follow that order.
   */
  class SetPrimaryBasket(
    val code: String?,
    val result: String?,
    val msg: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SetPrimaryBasket) return false
      if (code != other.code) return false
      if (result != other.result) return false
      if (msg != other.msg) return false
      return true
    }

    override fun hashCode(): Int {
      var result = code.hashCode()
      // this.result reads the property because the local var result shadows it. For example, code
      // "a" with result and msg null gives (97*31+0)*31+0 = 93217.
      result = result * 31 + this.result.hashCode()
      result = result * 31 + msg.hashCode()
      return result
    }

    override fun toString(): String {
      return "SetPrimaryBasket(code=$code, result=$result, msg=$msg)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a28615a7ff0137075f1a424fb3520d83d652d8f32f6c77a960a0f560bca0fd79"

    const val OPERATION_DOCUMENT: String =
        "mutation setPrimaryBasket(${'$'}basketIdValue: ID!) { setPrimaryBasket(basketId: ${'$'}basketIdValue) { code result msg } }"

    const val OPERATION_NAME: String = "setPrimaryBasket"
  }
}
