/*
 * Describes the charityDonationHistory GraphQL query, which asks for one card's donations over a
 * number of past months. An Apollo client sends the document or its id, with cardNumber and
 * pastMonths written by serializeVariables. adapter() then decodes the reply into a three-level
 * tree: totals in CharityDonationHistory, one Donation per period, and Entry items inside each
 * period.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CharityDonationHistoryQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.CharityDonationHistoryQuery_VariablesAdapter

/**
 * Both values are required by the document (String! and Int!), and pastMonths is passed as is,
 * with no range check here.
 */
data class CharityDonationHistoryQuery(
    val cardNumber: String,
    val pastMonths: Int
) : Query<CharityDonationHistoryQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CharityDonationHistoryQuerySelections.rootSelections)
  .build()


  override fun name(): String = "charityDonationHistory"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = CharityDonationHistoryQuery_ResponseAdapter.Data.obj(
      false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CharityDonationHistoryQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val charityDonationHistory: CharityDonationHistory?
  ) : Query.Data

  /**
   * userTotal and programTotal are Doubles, so sums may carry floating-point rounding. Every level
   * of this tree, lists included, may be null.
   */
  data class CharityDonationHistory(
    val userTotal: Double?,
    val programTotal: Double?,
    val donations: List<Donation>?
  )

  data class Donation(
    val period: String?,
    val entries: List<Entry>?
  )

  /**
   * date stays a plain String as received and is not parsed here.
   */
  data class Entry(
    val amount: Double?,
    val title: String?,
    val date: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "515758a4d2392bafcba47204c6b3669bb8b671394b7cd44d8076ac6b1847482d"

    val OPERATION_DOCUMENT: String =
        "query charityDonationHistory(\$cardNumber: String!, \$pastMonths: Int!) { charityDonationHistory(cardNumber: \$cardNumber, pastMonths: \$pastMonths) { userTotal programTotal donations { period entries { amount title date } } } }"
  }
}
