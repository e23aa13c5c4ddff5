/*
 * Defines a GraphQL query that fetches the order summary for one basket, optionally priced for a
 * given payment method, along with the response types. The runtime flow is the same as for the
 * other queries: id() and document() build the request, serializeVariables() writes basketIdValue
 * and paymentMethod, and adapter() parses the reply into Data. Every response field is nullable,
 * and the lists may also contain null entries.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetOrderSummaryQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetOrderSummaryQuery_VariablesAdapter
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.SummaryItemType

/**
 * OrderSummary service call
 */
data class GetOrderSummaryQuery(
  val basketIdValue: String,
  val paymentMethod: Optional<PaymentMethod?>
) : Query<GetOrderSummaryQuery.Data> {
  companion object {
    const val OPERATION_ID: String = "857803093a0831807eaa39914e20f24d9592129ff11f02bcbdc3f5d4e8ed23f2"

    /**
     * basketIdValue is declared ID!, so it is required, while paymentMethod has no "!" and may be
     * omitted or null.
     */
    val OPERATION_DOCUMENT: String =
        "query GetOrderSummary(${'$'}basketIdValue: ID!, ${'$'}paymentMethod: PaymentMethod) { orderSummary(basketId: ${'$'}basketIdValue, paymentMethod: ${'$'}paymentMethod) { ebtAmountApplied ebtItemBottleDeposit ebtSavings ebtSubtotalPrice lineItems { description summaryItemType amount type lineItemNo debitCreditFlag } totalSavings result { result code msg field } vendorTotalsAndTax { tax total vendor { id name } } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetOrderSummaryQuerySelections.__root)
  .build()


  override fun name(): String = "GetOrderSummary"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetOrderSummaryQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = GetOrderSummaryQuery_ResponseAdapter.Data.obj(false)

  data class Data(
    val orderSummary: OrderSummary?
  ) : Query.Data

  /**
   * lineItems and vendorTotalsAndTax are typed List<X?>?, so both the list and each element can be
   * null. For example, [item, null] is a valid value.
   */
  data class OrderSummary(
    val ebtAmountApplied: Double?,
    val ebtItemBottleDeposit: Double?,
    val ebtSavings: Double?,
    val ebtSubtotalPrice: Double?,
    val lineItems: List<LineItem?>?,
    val totalSavings: Double?,
    val result: Result?,
    val vendorTotalsAndTax: List<VendorTotalsAndTax?>?
  )

  /**
   * Carries both the summaryItemType enum and the raw Int type for each line.
   */
  data class LineItem(
    /**
     * The description.
     */
    val description: String?,
    /**
     * The line item type.
     */
    val summaryItemType: SummaryItemType?,
    /**
     * The amount.
     */
    val amount: Double?,
    /**
     * The type id.
     */
    val type: Int?,
    /**
     * The line item number.
     */
    val lineItemNo: Int?,
    /**
     * The debit or credit flag.
     */
    val debitCreditFlag: String?
  )

  /**
   * Reports the outcome inside the data payload rather than as a GraphQL error, so a successful
   * parse can still describe a failed summary.
   */
  data class Result(
    /**
     * Overall status of the order summary request
     */
    val result: String?,
    /**
     * Error code (if applicable)
     */
    val code: String?,
    /**
     * Error message
     */
    val msg: String?,
    /**
     * Field the message refers to
     */
    val field: String?
  )

  /**
   * Each entry pairs a tax and a total with the nested Vendor it belongs to.
   */
  data class VendorTotalsAndTax(
    /**
     * The tax amount for the vendor.
     */
    val tax: Double?,
    /**
     * The vendor total.
     */
    val total: Double?,
    /**
     * The vendor ID and name.
     */
    val vendor: Vendor?
  )

  data class Vendor(
    /**
     * The vendor ID.
     */
    val id: Int?,
    /**
     * The vendor name.
     */
    val name: String?
  )
}
