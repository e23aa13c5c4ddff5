/*
 * Holds the selection tree for the rewards information query, which asks rewardsInfo for one pair
 * of card number and store number. The answer nests three levels. At the top is a summary with
 * year-to-date savings and a rewards name; below it is a list of balances; inside each balance is
 * a list of detail entries. The innermost list is declared first so that each enclosing list
 * embeds one that is already built.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.Balances
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.RewardBalanceDetail
import com.welvozo.squishedpea.type.RewardsBalance
import com.welvozo.squishedpea.type.RewardsProgramCode

/**
 * Compiled GraphQL selections for the GetRewardsInfo query.
 */
object GetRewardsInfoQuerySelections {
  /**
   * Every detail field is nullable. balance is an integer at this level, while dollarsToExpire and
   * balanceToExpire are floats.
   */
  val rewardBalanceDetailFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "balance",
          type = GraphQLInt.type
      ).build(),
      SelectionBuilders.buildCompiledField("expirationDate", GraphQLString.type),
      SelectionBuilders.buildCompiledField("rewardType", GraphQLString.type),
      CompiledField.Builder(
          name = "dollarsToExpire",
          type = GraphQLFloat.type
      ).build(),
      SelectionBuilders.buildCompiledField("balanceToExpire", GraphQLFloat.type)
  )

  /**
   * balance is a float here, unlike the integer balance inside each detail entry, so the two are
   * read as different numeric types.
   */
  val rewardsBalanceFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField("id", GraphQLString.type),
      SelectionBuilders.buildCompiledField("name", GraphQLString.type),
      SelectionBuilders.buildCompiledField("balance", GraphQLFloat.type),
      CompiledField.Builder(
          name = "rewardsProgramCode",
          type = RewardsProgramCode.type
      ).build(),
      SelectionBuilders.buildCompiledField("rewardsProgramTitle", GraphQLString.type),
      SelectionBuilders.buildCompiledField("availableDollarAmount", GraphQLFloat.type),
      CompiledField.Builder(
          name = "balanceDetail",
          type = RewardBalanceDetail.type.list()
      ).selections(
          rewardBalanceDetailFields
      ).build()
  )

  /**
   * The summary's balances field is a nullable list typed Balances, and rewardsBalanceFields is
   * its selection.
   */
  val rewardsSummaryFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField("yearToDateSavings", GraphQLFloat.type),
      SelectionBuilders.buildCompiledField("rewardsName", GraphQLString.type),
      CompiledField.Builder(
          name = "balances",
          type = Balances.type.list()
      ).selections(
          rewardsBalanceFields
      ).build()
  )

  /**
   * Both arguments come from operation variables. The root field is a nullable RewardsBalance, so
   * the whole summary may be null.
   */
  val rewardsInfoQuery: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "rewardsInfo",
          type = RewardsBalance.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "cardNumber",
              value = CompiledVariable("cardNumber")
          ).build(),
          CompiledArgument.Builder(
              name = "storeNumber",
              value = CompiledVariable("storeNumber")
          ).build()
      )).selections(
          rewardsSummaryFields
      ).build()
  )
}
