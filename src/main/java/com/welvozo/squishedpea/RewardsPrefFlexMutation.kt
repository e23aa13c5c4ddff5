/*
 * Describes the rewardsPrefFlex mutation, which sends a card number to setRewardsPreferenceFlex
 * and reads back code, result and msg. The cardNumber property is the single variable written by
 * the variables adapter, and the response adapter builds Data from the reply. rootField() ties the
 * Mutation type to this operation's selections, while id(), document() and name() return
 * constants.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.RewardsPrefFlexMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.RewardsPrefFlexMutation_VariablesAdapter

data class RewardsPrefFlexMutation(
  val cardNumber: String,
) : Mutation<RewardsPrefFlexMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.RewardsPrefFlexMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RewardsPrefFlexMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = RewardsPrefFlexMutation_ResponseAdapter.Data.obj(
      false)

  /**
   * setRewardsPreferenceFlex is nullable, so a null result still produces a Data that callers must
   * check.
   */
  data class Data(
    val setRewardsPreferenceFlex: SetRewardsPreferenceFlex?,
  ) : Mutation.Data

  /**
   * code, result and msg are all nullable, so any of them may be missing from a reply.
   */
  data class SetRewardsPreferenceFlex(
    val code: String?,
    val result: String?,
    val msg: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "1ad11d12e31a613128c7bfbcf99a19a4d9e105eb248b5daf80521530c96502c9"

    val OPERATION_DOCUMENT: String =
        "mutation rewardsPrefFlex(${'$'}cardNumber: String!) { setRewardsPreferenceFlex(cardNumber: ${'$'}cardNumber) { code result msg } }"

    const val OPERATION_NAME: String = "rewardsPrefFlex"
  }
}
