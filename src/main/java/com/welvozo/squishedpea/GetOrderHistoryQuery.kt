/*
 * Defines a GraphQL query that fetches the order history for a card, with the variables
 * cardNumber, filter and sort, and nested data classes that mirror the response fields it selects.
 * The client calls serializeVariables to write the variables as JSON, sends DOCUMENT together with
 * name() and id(), and decodes the reply into Data through adapter(). rootField describes the same
 * selection tree under a root field named data. Each order entry is one of three concrete types,
 * told apart by __typename.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.adapter.GetOrderHistoryQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetOrderHistoryQuery_VariablesAdapter
import com.welvozo.squishedpea.type.OrderHistoryFilter
import com.welvozo.squishedpea.type.OrderHistorySort
import com.welvozo.squishedpea.type.ServiceTypeLong

/**
 * The properties are the query's variables. Entries in filter may be null, which matches
 * [OrderHistoryFilter]! in DOCUMENT, while the list itself and the other two variables are
 * required.
 */
data class GetOrderHistoryQuery(
  val cardNumber: String,
  val filter: List<OrderHistoryFilter?>,
  val sort: OrderHistorySort
) : Query<GetOrderHistoryQuery.Data> {
  data class Data(
    val orderHistory: List<OrderHistory?>?
  ) : Query.Data
  
  data class Address(
    val city: String?,
    val zip: String?,
    val state: String?,
    val addressLine1: String?,
    val country: String?
  )
  
  data class Customer(
    val email: String?,
    val address: Address?
  )
  
  data class DeliveryDate(
    val earliest: String?,
    val latest: String?
  )
  
  data class Image(
    val xlarge: String?
  )
  
  // Constructor takes the balance first, but hashing and printing follow the field order name, accountNumber, accountBalance
  data class Info(
    val accountBalance: Double?,
    val name: String?,
    val accountNumber: String?
  ) {
    /**
     * Folds the three hashes with the multiplier 31, counting null as 0. If only name is set and
     * its hash is h, the result is h*31*31. It uses the same three properties that equals
     * compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
      var result = name?.hashCode() ?: 0
      result = result * 31 + (accountNumber?.hashCode() ?: 0)
      result = result * 31 + (accountBalance?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Info(name=" + name + ", accountNumber=" + accountNumber + ", accountBalance=" + accountBalance + ")"
  }
  
  data class Item(
    val productId: String?,
    val productTitle: String?,
    val image: Image?
  )
  
  data class Logistic(
    val status: String?,
    val deliveryDate: DeliveryDate?,
    val seller: Seller?,
    val customer: Customer?,
    val items: List<Item?>?,
    val payments: List<Payment?>?
  )
  
  data class OnDirectOrderHistory(
    val orderId: String?,
    val orderDate: String?,
    val serviceType: ServiceTypeLong?,
    val basketId: String?,
    val deliveryDate: String?
  )
  
  data class OnInStoreOrderHistory(
    val orderDate: String?,
    val orderId: String?,
    val orderTotal: Double?,
    val basketId: String?,
    val serviceType: ServiceTypeLong?,
    val deliveryDate: String?
  )
  
  data class OnMarketPlaceOrderHistory(
    val logistics: List<Logistic?>?,
    val orderId: String?,
    val orderDate: String?,
    val serviceType: ServiceTypeLong?,
    val basketId: String?
  )
  
  /**
   * DOCUMENT selects each group of order fields only under an inline fragment for one concrete
   * type, which __typename names. The on* property for that type holds those fields.
   */
  data class OrderHistory(
    val __typename: String,
    val onInStoreOrderHistory: OnInStoreOrderHistory?,
    val onDirectOrderHistory: OnDirectOrderHistory?,
    val onMarketPlaceOrderHistory: OnMarketPlaceOrderHistory?
  )
  
  data class Payment(
    val type: String?,
    val info: Info?
  )
  
  data class Seller(
    val id: String?,
    val name: String?,
    val customerServiceEmail: String?,
    val city: String?,
    val state: String?
  )
  /**
   * Attaches the order-history selections to a root field named data of the schema's Query type.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetOrderHistoryQuerySelections.orderHistorySelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID
  override fun document(): String = DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives this instance and reads cardNumber, filter and sort from it.
    GetOrderHistoryQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> =
      GetOrderHistoryQuery_ResponseAdapter.Data.obj(false)



  companion object {
    const val OPERATION_ID: String = "06a62fa3db3c1b870958182911950b2e2910d8969f6422d12446a8c378d4fdda"

    // ${'$'} puts in a literal dollar sign, because a bare $ followed by a name would start a
    // Kotlin string template. The nested data classes above mirror these selections, so changing
    // them means changing both.
    const val DOCUMENT: String = 
        "query getOrderHistory(${'$'}cardNumber: String!, ${'$'}filter: [OrderHistoryFilter]!, ${'$'}sort: OrderHistorySort!) { orderHistory(cardNumber: ${'$'}cardNumber, filter: ${'$'}filter, sort: ${'$'}sort) { __typename ... on InStoreOrderHistory { orderDate orderId orderTotal basketId serviceType deliveryDate } ... on DirectOrderHistory { orderId orderDate serviceType basketId deliveryDate } ... on MarketPlaceOrderHistory { logistics { status deliveryDate { earliest latest } seller { id name customerServiceEmail city state } customer { email address { city zip state addressLine1 country } } items { productId productTitle image { xlarge } } payments { type info { name accountNumber accountBalance } } } orderId orderDate serviceType basketId } } }"

    // Must equal the operation name inside DOCUMENT.
    const val OPERATION_NAME: String = "getOrderHistory"
  }
}
