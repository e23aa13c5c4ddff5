/*
 * Converts the JSON response of GetOrderQuery into typed objects and writes them back in the same
 * shape. Data reads the nullable order, Order reads its four fields, and PreferredPaymentOption
 * reads __typename first. It then rewinds and rereads that same object with OnBankAccount or
 * OnPaymentCard, chosen by the type name. Every fromJson loop asks selectName for the position of
 * the next name in its RESPONSE_NAMES list, and that position picks which local variable is set.
 * Any other result ends the loop. Each toJson writes the fields in list order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetOrderQuery
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.adapter.PaymentMethod_ResponseAdapter

@Suppress("DEPRECATION")
object GetOrderQuery_ResponseAdapter {
  object Data : Adapter<GetOrderQuery.Data> {
    /**
     * The order of this list is the index that fromJson switches on, so adding a name means adding
     * a matching branch.
     */
    private val RESPONSE_NAMES = listOf("order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderQuery.Data {
      var order: GetOrderQuery.Order? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) handles the surrounding braces without buffering, because no rewind happens
          // at this level; nullable() lets a JSON null become a null order.
          0 -> order = Order.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, order stays null and no error is raised.
      return GetOrderQuery.Data(
        order = order
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderQuery.Data) {
      writer.name("order")
      // A null order is written as an explicit null value, not left out.
      Order.obj(false).nullable().toJson(writer, customScalarAdapters, value.order)
    }
  }

  object Order : Adapter<GetOrderQuery.Order> {
    /**
     * All four are optional; a missing key leaves its variable null.
     */
    private val RESPONSE_NAMES = listOf("deliveryInstructions", "isUnattendedDelivery", "driverTip", "preferredPaymentOption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderQuery.Order {
      var deliveryInstructions: String? = null
      var isUnattendedDelivery: Boolean? = null
      var driverTip: Double? = null
      var preferredPaymentOption: GetOrderQuery.PreferredPaymentOption? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deliveryInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isUnattendedDelivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> driverTip = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object, which is what allows the nested adapter to call
          // reader.rewind() and read the same fields a second time.
          3 -> preferredPaymentOption = PreferredPaymentOption.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderQuery.Order(
        deliveryInstructions = deliveryInstructions,
        isUnattendedDelivery = isUnattendedDelivery,
        driverTip = driverTip,
        preferredPaymentOption = preferredPaymentOption
      )
    }

    /**
     * The field order matches RESPONSE_NAMES, so reading back what is written here rebuilds an
     * equal Order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderQuery.Order) {
      writer.name("deliveryInstructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryInstructions)
      writer.name("isUnattendedDelivery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUnattendedDelivery)
      writer.name("driverTip")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.driverTip)
      writer.name("preferredPaymentOption")
      PreferredPaymentOption.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferredPaymentOption)
    }
  }

  object PreferredPaymentOption : Adapter<GetOrderQuery.PreferredPaymentOption> {
    /**
     * Only __typename is picked out in the first pass; the fragment adapters read the remaining
     * fields after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderQuery.PreferredPaymentOption {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null adapter, because __typename is required for choosing a
          // fragment.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, with {"__typename":"PaymentCard","id":7,...} the first branch is skipped and
      // onBankAccount stays null, while the second rewinds and fills onPaymentCard with id 7. A
      // type name matching neither leaves both fragments null and keeps only __typename.
      var onBankAccount: GetOrderQuery.OnBankAccount? = null
      if (__typename == "BankAccount") {
        // Without the rewind, the reader would already stand past the fields that the fragment
        // adapter needs.
        reader.rewind()
        onBankAccount = OnBankAccount.fromJson(reader, customScalarAdapters)
      }
      var onPaymentCard: GetOrderQuery.OnPaymentCard? = null
      if (__typename == "PaymentCard") {
        reader.rewind()
        onPaymentCard = OnPaymentCard.fromJson(reader, customScalarAdapters)
      }
      // Throws when __typename never appeared, so the !! below cannot fail.
      checkFieldNotMissing(__typename, "__typename")
      return GetOrderQuery.PreferredPaymentOption(
        __typename = __typename!!,
        onBankAccount = onBankAccount,
        onPaymentCard = onPaymentCard
      )
    }

    /**
     * Fragment fields go flat into the same object after __typename, with no nested key, which
     * mirrors how fromJson read them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderQuery.PreferredPaymentOption) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so an unmatched type produces an object holding __typename
      // alone.
      if (value.onBankAccount != null) {
        OnBankAccount.toJson(writer, customScalarAdapters, value.onBankAccount)
      }
      if (value.onPaymentCard != null) {
        OnPaymentCard.toJson(writer, customScalarAdapters, value.onPaymentCard)
      }
    }
  }

  object OnBankAccount : Adapter<GetOrderQuery.OnBankAccount> {
    /**
     * id and paymentMethod are required; the two number fields are nullable.
     */
    private val RESPONSE_NAMES = listOf("id", "paymentMethod", "accountNumber", "routingNumber")

    /**
     * This runs on the rewound reader, so it also meets __typename and any other names outside its
     * list. Any selectName result other than 0 to 3 ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderQuery.OnBankAccount {
      var id: Int? = null
      var paymentMethod: PaymentMethod? = null
      var accountNumber: String? = null
      var routingNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> paymentMethod = PaymentMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> accountNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> routingNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields are checked only after the loop, so their keys may appear in any
      // order; a missing one throws before the object is built.
      checkFieldNotMissing(id, "id")
      checkFieldNotMissing(paymentMethod, "paymentMethod")
      return GetOrderQuery.OnBankAccount(
        id = id!!,
        paymentMethod = paymentMethod!!,
        accountNumber = accountNumber,
        routingNumber = routingNumber
      )
    }

    /**
     * Nullable account and routing numbers are written as explicit nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderQuery.OnBankAccount) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("paymentMethod")
      PaymentMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMethod)
      writer.name("accountNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
      writer.name("routingNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.routingNumber)
    }
  }

  object OnPaymentCard : Adapter<GetOrderQuery.OnPaymentCard> {
    /**
     * id and paymentMethod use non-null adapters and are required, while the other five fields are
     * optional.
     */
    private val RESPONSE_NAMES = listOf("id", "paymentMethod", "zipCode", "expirationText", "cardNumber", "isRetry", "expirationDate")

    /**
     * It fills the card fragment from the same rewound object that PreferredPaymentOption read;
     * selectName indexes 0 to 6 match the positions in RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderQuery.OnPaymentCard {
      var id: Int? = null
      var paymentMethod: PaymentMethod? = null
      var zipCode: String? = null
      var expirationText: String? = null
      var cardNumber: String? = null
      var isRetry: Boolean? = null
      var expirationDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> paymentMethod = PaymentMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> zipCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> expirationText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isRetry = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> expirationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without id or paymentMethod fails here, even when every optional card field is
      // present.
      checkFieldNotMissing(id, "id")
      checkFieldNotMissing(paymentMethod, "paymentMethod")
      return GetOrderQuery.OnPaymentCard(
        id = id!!,
        paymentMethod = paymentMethod!!,
        zipCode = zipCode,
        expirationText = expirationText,
        cardNumber = cardNumber,
        isRetry = isRetry,
        expirationDate = expirationDate
      )
    }

    /**
     * Writes all seven fields in list order, including nulls, so the output always carries every
     * key of the fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderQuery.OnPaymentCard) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("paymentMethod")
      PaymentMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMethod)
      writer.name("zipCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("expirationText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationText)
      writer.name("cardNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
      writer.name("isRetry")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRetry)
      writer.name("expirationDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
    }
  }
}
