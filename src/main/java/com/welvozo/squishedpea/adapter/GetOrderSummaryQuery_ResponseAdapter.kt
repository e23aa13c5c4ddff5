/*
 * Converts the JSON response of the order-summary query into GetOrderSummaryQuery models and back.
 * Data holds one OrderSummary, which holds EBT and savings amounts, a list of LineItem, a Result
 * and a list of VendorTotalsAndTax, each of which holds a Vendor. None of the adapters rewind, so
 * every nested object is read with obj(false), without buffering. Every field is nullable, so
 * reading never fails for a missing key. Writing always emits every name in the order of its
 * RESPONSE_NAMES.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetOrderSummaryQuery
import com.welvozo.squishedpea.type.SummaryItemType
import com.welvozo.squishedpea.type.adapter.SummaryItemType_ResponseAdapter

@Suppress("DEPRECATION")
object GetOrderSummaryQuery_ResponseAdapter {
  object Data : Adapter<GetOrderSummaryQuery.Data> {
    private val RESPONSE_NAMES = listOf("orderSummary")

    /**
     * The single key is optional: if it is absent or null, orderSummary stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSummaryQuery.Data {
      var orderSummary: GetOrderSummaryQuery.OrderSummary? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderSummary = OrderSummary.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderSummaryQuery.Data(
        orderSummary = orderSummary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSummaryQuery.Data) {
      writer.name("orderSummary")
      OrderSummary.obj(false).nullable().toJson(writer, customScalarAdapters, value.orderSummary)
    }
  }

  object OrderSummary : Adapter<GetOrderSummaryQuery.OrderSummary> {
    /**
     * selectName returns positions in this list. For example, "lineItems" gives 4 and
     * "vendorTotalsAndTax" gives 7, which the when branches below must match.
     */
    private val RESPONSE_NAMES = listOf("ebtAmountApplied", "ebtItemBottleDeposit", "ebtSavings", "ebtSubtotalPrice", "lineItems", "totalSavings", "result", "vendorTotalsAndTax")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSummaryQuery.OrderSummary {
      var ebtAmountApplied: Double? = null
      var ebtItemBottleDeposit: Double? = null
      var ebtSavings: Double? = null
      var ebtSubtotalPrice: Double? = null
      var lineItems: List<GetOrderSummaryQuery.LineItem?>? = null
      var totalSavings: Double? = null
      var result: GetOrderSummaryQuery.Result? = null
      var vendorTotalsAndTax: List<GetOrderSummaryQuery.VendorTotalsAndTax?>? = null
      // Keys may arrive in any order. For {"totalSavings": 2.5, "ebtSavings": 1.0}, branch 5 and
      // then branch 2 run, and all other fields stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ebtAmountApplied = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> ebtItemBottleDeposit = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> ebtSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> ebtSubtotalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable allows a null array, and the inner one allows null elements. For
          // example, [{"amount": 3.0}, null] becomes a LineItem with amount 3.0 followed by null.
          4 -> lineItems = LineItem.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> totalSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> result = Result.obj(false).nullable().fromJson(reader, customScalarAdapters)
          7 -> vendorTotalsAndTax = VendorTotalsAndTax.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that was never seen keeps its initial null, so a missing field cannot be told apart
      // from an explicit null.
      return GetOrderSummaryQuery.OrderSummary(
        ebtAmountApplied = ebtAmountApplied,
        ebtItemBottleDeposit = ebtItemBottleDeposit,
        ebtSavings = ebtSavings,
        ebtSubtotalPrice = ebtSubtotalPrice,
        lineItems = lineItems,
        totalSavings = totalSavings,
        result = result,
        vendorTotalsAndTax = vendorTotalsAndTax
      )
    }

    /**
     * All eight names are written in list order, and null values come out as JSON null rather than
     * being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSummaryQuery.OrderSummary) {
      writer.name("ebtAmountApplied")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ebtAmountApplied)
      writer.name("ebtItemBottleDeposit")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ebtItemBottleDeposit)
      writer.name("ebtSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ebtSavings)
      writer.name("ebtSubtotalPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ebtSubtotalPrice)
      writer.name("lineItems")
      LineItem.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lineItems)
      writer.name("totalSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalSavings)
      writer.name("result")
      Result.obj(false).nullable().toJson(writer, customScalarAdapters, value.result)
      writer.name("vendorTotalsAndTax")
      VendorTotalsAndTax.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.vendorTotalsAndTax)
    }
  }

  object LineItem : Adapter<GetOrderSummaryQuery.LineItem> {
    /**
     * The names are indexed 0 to 5, matching the when branches.
     */
    private val RESPONSE_NAMES = listOf("description", "summaryItemType", "amount", "type", "lineItemNo", "debitCreditFlag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSummaryQuery.LineItem {
      var description: String? = null
      var summaryItemType: SummaryItemType? = null
      var amount: Double? = null
      var type: Int? = null
      var lineItemNo: Int? = null
      var debitCreditFlag: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable, so a JSON null gives a null summaryItemType
          // instead of reaching the enum adapter.
          1 -> summaryItemType = SummaryItemType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> lineItemNo = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> debitCreditFlag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderSummaryQuery.LineItem(
        description = description,
        summaryItemType = summaryItemType,
        amount = amount,
        type = type,
        lineItemNo = lineItemNo,
        debitCreditFlag = debitCreditFlag
      )
    }

    /**
     * Writes the six fields in the same order as RESPONSE_NAMES, with nulls written explicitly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSummaryQuery.LineItem) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("summaryItemType")
      SummaryItemType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.summaryItemType)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("type")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("lineItemNo")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.lineItemNo)
      writer.name("debitCreditFlag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.debitCreditFlag)
    }
  }

  object Result : Adapter<GetOrderSummaryQuery.Result> {
    /**
     * The inner "result" key is a string field of this object and is separate from the outer
     * "result" key that selects this adapter.
     */
    private val RESPONSE_NAMES = listOf("result", "code", "msg", "field")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSummaryQuery.Result {
      var result: String? = null
      var code: String? = null
      var msg: String? = null
      var field: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four strings may be null, so a response holding only {"code": "X"} still yields a
      // Result.
      return GetOrderSummaryQuery.Result(
        result = result,
        code = code,
        msg = msg,
        field = field
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSummaryQuery.Result) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("field")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
    }
  }

  object VendorTotalsAndTax : Adapter<GetOrderSummaryQuery.VendorTotalsAndTax> {
    private val RESPONSE_NAMES = listOf("tax", "total", "vendor")

    /**
     * Reads the tax and total amounts and a nested vendor object, each of which may be absent or
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSummaryQuery.VendorTotalsAndTax {
      var tax: Double? = null
      var total: Double? = null
      var vendor: GetOrderSummaryQuery.Vendor? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> total = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // A nullable Vendor is read as one more nested object, the deepest level of this tree.
          2 -> vendor = Vendor.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderSummaryQuery.VendorTotalsAndTax(
        tax = tax,
        total = total,
        vendor = vendor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSummaryQuery.VendorTotalsAndTax) {
      writer.name("tax")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.tax)
      writer.name("total")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("vendor")
      Vendor.obj(false).nullable().toJson(writer, customScalarAdapters, value.vendor)
    }
  }

  object Vendor : Adapter<GetOrderSummaryQuery.Vendor> {
    private val RESPONSE_NAMES = listOf("id", "name")

    /**
     * Reads an id of "id" 7 and a name into a Vendor. For {"id": 7}, name stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSummaryQuery.Vendor {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderSummaryQuery.Vendor(
        id = id,
        name = name
      )
    }

    /**
     * Always writes both keys, even when they are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSummaryQuery.Vendor) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
