/*
 * Holds the selection tree for reading a basket's promo code adjustments. orderAdjustment is
 * queried for one basketId and returns the adjustment code plus a list of item adjustments, each
 * with display text, value, redeem code and a user-promo flag. adjustmentFields feeds
 * orderAdjustmentFields, which feeds promoCodeQuery, so they are declared in that order.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ItemAdjustment
import com.welvozo.squishedpea.type.OrderAdjustment
import com.welvozo.squishedpea.type.OrderAdjustmentCode

/**
 * Compiled GraphQL selections for the GetPromoCodeForCurrentOrder query.
 */
object GetPromoCodeForCurrentOrderQuerySelections {
  /**
   * All four adjustment fields are nullable, and value is read as a float.
   */
  val adjustmentFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "displayText",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLFloat.type
      ).build(),
      SelectionBuilders.buildCompiledField("redeemCode", GraphQLString.type),
      CompiledField.Builder(
          name = "isUserPromo",
          type = GraphQLBoolean.type
      ).build()
  )

  val orderAdjustmentFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "adjustments",
          type = ItemAdjustment.type.list()
      ).selections(
          adjustmentFields
      ).build(),
      CompiledField.Builder(
          name = "code",
          type = OrderAdjustmentCode.type
      ).build()
  )

  /**
   * adjustmentType is passed the fixed string PromoCode instead of a CompiledVariable, so only
   * basketId varies between requests. Reading any other adjustment kind means changing that
   * literal.
   */
  val promoCodeQuery: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "orderAdjustment",
          type = OrderAdjustment.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "adjustmentType",
              value = "PromoCode"
          ).build(),
          CompiledArgument.Builder(
              name = "basketId",
              value = CompiledVariable("basketId")
          ).build()
      )).selections(
          orderAdjustmentFields
      ).build()
  )
}
