/*
 * Describes the shape of the gift-card balance query for Apollo: one root field, giftCardBalance,
 * takes the operation variable giftCardNumber and selects amount, cardNumber and userId beneath
 * it.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GiftCardBalance
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString

object GiftCardBalanceQuerySelections {
  /**
   * These are the child selections of the root field. Keep them declared above __root, because
   * object properties initialize in order and __root reads this list.
   */
  val giftCardBalanceFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "amount",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "cardNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "userId",
        type = GraphQLString.type
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "giftCardBalance",
        type = GiftCardBalance.type
      ).arguments(listOf(
        CompiledArgument.Builder("giftCardNumber", CompiledVariable("giftCardNumber")).build()
      )).selections(giftCardBalanceFields).build()
  )
}
