/*
 * Fetches savings totals and a paged trip history for a card over a period. cardNumber, pagination
 * and period are the variables; pagination and period are the PaginationInput and TripsPeriod
 * input types, which SavingsHistoryQuery_VariablesAdapter writes. The response parses into Data as
 * a savingsSummary of four totals and a tripsHistory, whose result list sits beside start and
 * total.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SavingsHistoryQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.SavingsHistoryQuery_VariablesAdapter
import com.welvozo.squishedpea.type.PaginationInput
import com.welvozo.squishedpea.type.TripsPeriod

data class SavingsHistoryQuery(
  val cardNumber: String,
  val pagination: PaginationInput,
  val period: TripsPeriod
) : Query<SavingsHistoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.SavingsHistoryQuerySelections.rootSelections)
  .build()

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Passing false requests the unbuffered object adapter for the savingsHistory response.
   */
  override fun adapter(): ObjectAdapter<Data> = SavingsHistoryQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SavingsHistoryQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val savingsHistory: SavingsHistory?
  ) : Query.Data

  /**
   * savingsSummary and tripsHistory may each be null independently of the other.
   */
  data class SavingsHistory(
    val savingsSummary: SavingsSummary?,
    val tripsHistory: TripsHistory?
  )

  data class SavingsSummary(
    val couponSavings: Double?,
    val mvpSavings: Double?,
    val rewardsProgramSavings: Double?,
    val totalSavings: Double?
  )

  /**
   * The list, each entry, start and total may all be null.
   */
  data class TripsHistory(
    val result: List<Result?>?,
    val start: Int?,
    val total: Int?
  )

  /**
   * date arrives as a plain String, so any parsing of it happens in calling code.
   */
  data class Result(
    val date: String?,
    val totalSavings: Double?,
    val orderType: String?,
    val orderId: String?,
    val mvpSavings: Double?,
    val couponSavings: Double?,
    val rewardsProgramSavings: Double?
  )

  companion object {
    const val OPERATION_ID: String = "savingsHistory"

    /**
     * A plain val in which each \$ escape yields a literal dollar sign before a variable name.
     */
    val OPERATION_DOCUMENT: String =
        "query savingsHistory(\$cardNumber: String!, \$pagination: PaginationInput!, \$period: TripsPeriod!) { savingsHistory(cardNumber: \$cardNumber, pagination: \$pagination, period: \$period) { savingsSummary { couponSavings mvpSavings rewardsProgramSavings totalSavings } tripsHistory { result { date totalSavings orderType orderId mvpSavings couponSavings rewardsProgramSavings } start total } } }"

    const val OPERATION_NAME: String = "savingsHistory"
  }
}
