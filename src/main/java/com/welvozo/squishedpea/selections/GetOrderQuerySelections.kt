/*
 * Describes the order query. The order field, which takes no arguments, gives the delivery
 * instructions, the unattended-delivery flag, a Float driver tip and a preferredPaymentOption
 * whose fields depend on its concrete type. __typename picks between the BankAccount and
 * PaymentCard inline fragments. Both fragments declare a non-null Int id and a non-null
 * paymentMethod.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.Order
import com.welvozo.squishedpea.type.PreferredPaymentOption

object GetOrderQuerySelections {
  /**
   * Bank accounts add accountNumber and routingNumber. Here id and paymentMethod are non-null,
   * unlike the nullable fields around them.
   */
  val onBankAccountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "paymentMethod",
        type = PaymentMethod.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "accountNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "routingNumber",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Cards add zipCode, the expiration as both text and a date string, cardNumber and the Boolean
   * isRetry, on top of the shared id and paymentMethod. PaymentMethod.type has no sub-selection,
   * so it is read as a single value.
   */
  val onPaymentCardFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "paymentMethod",
        type = PaymentMethod.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "zipCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "expirationText",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cardNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isRetry",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "expirationDate",
        type = GraphQLString.type
      ).build()
  )

  /**
   * A __typename of PaymentCard selects onPaymentCardFields and BankAccount selects
   * onBankAccountFields. Any other type name leaves only __typename.
   */
  val preferredPaymentOptionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "BankAccount",
        possibleTypes = listOf("BankAccount")
      ).selections(onBankAccountFields).build(),
      CompiledFragment.Builder(
        typeCondition = "PaymentCard",
        possibleTypes = listOf("PaymentCard")
      ).selections(onPaymentCardFields).build()
  )

  /**
   * driverTip is the only Float at this level, and preferredPaymentOption is the only nested
   * object.
   */
  val orderFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "deliveryInstructions",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isUnattendedDelivery",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "driverTip",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "preferredPaymentOption",
        type = PreferredPaymentOption.type
      ).selections(preferredPaymentOptionFields).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "order",
        type = Order.type
      ).selections(orderFields).build()
  )
}
