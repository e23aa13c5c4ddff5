/*
 * Wraps the GiftCardBalance query, which takes one required gift card number and returns the
 * card's amount, card number and user id. As a data class it gets equals, hashCode and toString
 * from its single property, so two instances holding the same number are equal. Variables go out
 * through the variables adapter, and the reply comes back through the response adapter into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GiftCardBalanceQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GiftCardBalanceQuery_VariablesAdapter

data class GiftCardBalanceQuery(
  val giftCardNumber: String
) : Query<GiftCardBalanceQuery.Data> {
  @Suppress("ImmutableEntity")
  data class Data(
    val giftCardBalance: GiftCardBalance?
  ) : Query.Data

  /**
   * Every field is nullable, so a reply that omits amount or cardNumber still parses, and
   * Data.giftCardBalance is itself null when the server returns no balance object.
   */
  data class GiftCardBalance(
    val amount: Double?,
    val cardNumber: String?,
    val userId: String?
  )

  override fun adapter(): ObjectAdapter<GiftCardBalanceQuery.Data> = GiftCardBalanceQuery_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GiftCardBalanceQuerySelections.__root)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GiftCardBalanceQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }
  companion object {
    const val OPERATION_ID: String = "b6ccda170c23fc1b889f33bfdbf1d582dc6efb644a3503c3d2e7511d8be7e36b"
    @Suppress("UnusedPrivateMember")
    val DOCUMENT: String =
        "query GiftCardBalance(${'$'}giftCardNumber: String!) { giftCardBalance(giftCardNumber: ${'$'}giftCardNumber) { amount cardNumber userId } }"

    const val OPERATION_NAME: String = "GiftCardBalance"
  }
}
