/*
 * Builds, as Apollo compiled selections, the tree of fields that the order summary query asks for.
 * Leaf lists of scalar fields are nested into object fields through selections(), up to one root
 * field that reads two operation variables. Apollo's runtime walks such trees to match response
 * keys and to read and write normalized cache records. Each name and type here therefore has to
 * agree with what the server returns for that field.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.LineItem
import com.welvozo.squishedpea.type.OrderSummary
import com.welvozo.squishedpea.type.Result
import com.welvozo.squishedpea.type.Vendor
import com.welvozo.squishedpea.type.VendorTotalsAndTax

/**
 * Holds each selection list as a property, built once when the object is first accessed. Kotlin
 * initializes an object's properties top to bottom, so each nested list is declared above the list
 * that embeds it.
 */
object GetOrderSummaryQuerySelections {
  /**
   * Scalar fields for each line item. amount is the only Float; the other five, including
   * lineItemNo, are read as String.
   */
  val lineItemsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "summaryItemType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "amount",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "lineItemNo",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "debitCreditFlag",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Fields of the nested result object under orderSummary. All four are plain strings, so code
   * arrives as text, not as a number.
   */
  val resultFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "result",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "code",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "msg",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "field",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Vendor fields: id is an Int and name a String. They are nested under the vendor field of
   * vendorTotalsAndTaxFields.
   */
  val vendorFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Per-vendor totals. tax is selected as a String while total is a Float, and the vendor object
   * takes vendorFields as its sub-selection.
   */
  val vendorTotalsAndTaxFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "tax",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "total",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "vendor",
        type = Vendor.type
      ).selections(vendorFields).build()
  )

  /**
   * Fields of the orderSummary object. The four ebt fields are declared String, while totalSavings
   * is Float. lineItems, result and vendorTotalsAndTax are objects whose sub-fields come from the
   * lists above. None of them carries notNull(), so each may be null.
   */
  val orderSummaryFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ebtAmountApplied",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "ebtItemBottleDeposit",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "ebtSavings",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "ebtSubtotalPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "lineItems",
        type = LineItem.type
      ).selections(lineItemsFields).build(),
      CompiledField.Builder(
        name = "totalSavings",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "result",
        type = Result.type
      ).selections(resultFields).build(),
      CompiledField.Builder(
        name = "vendorTotalsAndTax",
        type = VendorTotalsAndTax.type
      ).selections(vendorTotalsAndTaxFields).build()
  )

  /**
   * Single root field. Each CompiledArgument pairs the server argument name with the operation
   * variable it reads, and the two can differ: basketId takes its value from the variable
   * basketIdValue. For example, with variables basketIdValue = "B1" and paymentMethod = "EBT", the
   * field is resolved with basketId "B1" and paymentMethod "EBT". Apollo includes resolved
   * argument values in the field's cache key, so summaries for different baskets are stored apart.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "orderSummary",
        type = OrderSummary.type
      ).arguments(listOf(
        CompiledArgument.Builder("basketId", CompiledVariable("basketIdValue")).build(),
        CompiledArgument.Builder("paymentMethod", CompiledVariable("paymentMethod")).build()
      )).selections(orderSummaryFields).build()
  )
}
