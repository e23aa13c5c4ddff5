/*
 * Decodes the GetOrderHistoryQuery response into a tree of models and can write it back. Data
 * reads a nullable list of OrderHistory entries, and each entry is polymorphic. OrderHistory first
 * reads __typename, then rewinds and parses the same object with at most one of
 * OnInStoreOrderHistory, OnDirectOrderHistory or OnMarketPlaceOrderHistory, chosen by comparing
 * that string. The marketplace variant goes deeper: through Logistic to DeliveryDate, Seller,
 * Customer with its Address, Item with its Image, and Payment with its Info. Apart from
 * __typename, every field at every level is nullable, so absent data comes back as null rather
 * than as an error.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetOrderHistoryQuery
import com.welvozo.squishedpea.type.ServiceTypeLong
import com.welvozo.squishedpea.type.adapter.ServiceTypeLong_ResponseAdapter

@Suppress("DEPRECATION")
object GetOrderHistoryQuery_ResponseAdapter {
  /**
   * Entry point for the data object; orderHistory may be null as a whole and may also contain null
   * entries.
   */
  object Data : Adapter<GetOrderHistoryQuery.Data> {
    private val RESPONSE_NAMES = listOf("orderHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Data {
      var orderHistory: List<GetOrderHistoryQuery.OrderHistory?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element because OrderHistory.fromJson calls reader.rewind().
          // The inner nullable() admits null elements, and the outer one admits a null or absent
          // orderHistory field. For example, [null, {__typename: InStoreOrderHistory}] yields a
          // two-entry list whose first entry is null and whose second carries an
          // OnInStoreOrderHistory.
          0 -> orderHistory = OrderHistory.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Data(
        orderHistory = orderHistory
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Data) {
      writer.name("orderHistory")
      OrderHistory.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.orderHistory)
    }
  }

  /**
   * Postal fields of a customer, all plain nullable strings.
   */
  object Address : Adapter<GetOrderHistoryQuery.Address> {
    private val RESPONSE_NAMES = listOf("city", "zip", "state", "addressLine1", "country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Address {
      var city: String? = null
      var zip: String? = null
      var state: String? = null
      var addressLine1: String? = null
      var country: String? = null
      // Fields may appear in any order; an absent name leaves its local null, and a repeated name
      // keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Address(
        city = city,
        zip = zip,
        state = state,
        addressLine1 = addressLine1,
        country = country
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Address) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("addressLine1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
    }
  }

  /**
   * A customer holds an email string and a nested Address object.
   */
  object Customer : Adapter<GetOrderHistoryQuery.Customer> {
    private val RESPONSE_NAMES = listOf("email", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Customer {
      var email: String? = null
      var address: GetOrderHistoryQuery.Address? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Nested objects use obj(false) because Address never rewinds the reader. nullable()
          // maps an address given as null to a null Address.
          1 -> address = Address.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Customer(
        email = email,
        address = address
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Customer) {
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("address")
      Address.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * Inside Logistic, deliveryDate is this object with earliest and latest strings, whereas the
   * direct and in-store variants read deliveryDate as a single string.
   */
  object DeliveryDate : Adapter<GetOrderHistoryQuery.DeliveryDate> {
    private val RESPONSE_NAMES = listOf("earliest", "latest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.DeliveryDate {
      var earliest: String? = null
      var latest: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> earliest = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> latest = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.DeliveryDate(
        earliest = earliest,
        latest = latest
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.DeliveryDate) {
      writer.name("earliest")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.earliest)
      writer.name("latest")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latest)
    }
  }

  /**
   * Only the xlarge image string is read; no other name in the image object has an index in
   * RESPONSE_NAMES.
   */
  object Image : Adapter<GetOrderHistoryQuery.Image> {
    private val RESPONSE_NAMES = listOf("xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Image {
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Image(
        xlarge = xlarge
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Image) {
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Payment details: accountBalance is read as a nullable Double, and name and accountNumber as
   * nullable strings.
   */
  object Info : Adapter<GetOrderHistoryQuery.Info> {
    private val RESPONSE_NAMES = listOf("accountBalance", "name", "accountNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Info {
      var accountBalance: Double? = null
      var name: String? = null
      var accountNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accountBalance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> accountNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Info(
        accountBalance = accountBalance,
        name = name,
        accountNumber = accountNumber
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Info) {
      writer.name("accountBalance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accountBalance)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("accountNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
  }

  /**
   * One line item of a logistics entry, with an optional nested Image.
   */
  object Item : Adapter<GetOrderHistoryQuery.Item> {
    private val RESPONSE_NAMES = listOf("productId", "productTitle", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Item {
      var productId: String? = null
      var productTitle: String? = null
      var image: GetOrderHistoryQuery.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = Image.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Item(
        productId = productId,
        productTitle = productTitle,
        image = image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Item) {
      writer.name("productId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("productTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productTitle)
      writer.name("image")
      Image.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * One logistics entry of a marketplace order, combining a status string with three nested
   * objects and two lists.
   */
  object Logistic : Adapter<GetOrderHistoryQuery.Logistic> {
    /**
     * The order of this list drives the when branches: 0 is status, 1 deliveryDate, 2 seller, 3
     * customer, 4 items and 5 payments.
     */
    private val RESPONSE_NAMES = listOf("status", "deliveryDate", "seller", "customer", "items", "payments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Logistic {
      var status: String? = null
      var deliveryDate: GetOrderHistoryQuery.DeliveryDate? = null
      var seller: GetOrderHistoryQuery.Seller? = null
      var customer: GetOrderHistoryQuery.Customer? = null
      var items: List<GetOrderHistoryQuery.Item?>? = null
      var payments: List<GetOrderHistoryQuery.Payment?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deliveryDate = DeliveryDate.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> seller = Seller.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> customer = Customer.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // items and payments use the same nullable list of nullable objects, so both the list
          // and each element may be null. An empty JSON array gives an empty list, not null.
          4 -> items = Item.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> payments = Payment.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Logistic(
        status = status,
        deliveryDate = deliveryDate,
        seller = seller,
        customer = customer,
        items = items,
        payments = payments
      )
    }

    /**
     * Writes the six fields in RESPONSE_NAMES order, using the same adapter chains as fromJson and
     * null literals for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Logistic) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("deliveryDate")
      DeliveryDate.obj(false).nullable().toJson(writer, customScalarAdapters, value.deliveryDate)
      writer.name("seller")
      Seller.obj(false).nullable().toJson(writer, customScalarAdapters, value.seller)
      writer.name("customer")
      Customer.obj(false).nullable().toJson(writer, customScalarAdapters, value.customer)
      writer.name("items")
      Item.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("payments")
      Payment.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.payments)
    }
  }

  /**
   * Fields of a DirectOrderHistory entry. This adapter is reached only after OrderHistory has
   * rewound the reader to the start of the object.
   */
  object OnDirectOrderHistory : Adapter<GetOrderHistoryQuery.OnDirectOrderHistory> {
    private val RESPONSE_NAMES = listOf("orderId", "orderDate", "serviceType", "basketId", "deliveryDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.OnDirectOrderHistory {
      var orderId: String? = null
      var orderDate: String? = null
      var serviceType: ServiceTypeLong? = null
      var basketId: String? = null
      var deliveryDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orderDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // serviceType is decoded by ServiceTypeLong_ResponseAdapter into ServiceTypeLong, and
          // nullable() keeps a null value as null.
          2 -> serviceType = ServiceTypeLong_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> basketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> deliveryDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.OnDirectOrderHistory(
        orderId = orderId,
        orderDate = orderDate,
        serviceType = serviceType,
        basketId = basketId,
        deliveryDate = deliveryDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.OnDirectOrderHistory) {
      writer.name("orderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("orderDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderDate)
      writer.name("serviceType")
      ServiceTypeLong_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("basketId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.basketId)
      writer.name("deliveryDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryDate)
    }
  }

  /**
   * The in-store variant adds orderTotal, a nullable Double, compared with the direct variant. Its
   * RESPONSE_NAMES start with orderDate, so indices 0 and 1 are swapped relative to
   * OnDirectOrderHistory.
   */
  object OnInStoreOrderHistory : Adapter<GetOrderHistoryQuery.OnInStoreOrderHistory> {
    private val RESPONSE_NAMES = listOf("orderDate", "orderId", "orderTotal", "basketId", "serviceType", "deliveryDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.OnInStoreOrderHistory {
      var orderDate: String? = null
      var orderId: String? = null
      var orderTotal: Double? = null
      var basketId: String? = null
      var serviceType: ServiceTypeLong? = null
      var deliveryDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> orderTotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> basketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> serviceType = ServiceTypeLong_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> deliveryDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.OnInStoreOrderHistory(
        orderDate = orderDate,
        orderId = orderId,
        orderTotal = orderTotal,
        basketId = basketId,
        serviceType = serviceType,
        deliveryDate = deliveryDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.OnInStoreOrderHistory) {
      writer.name("orderDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderDate)
      writer.name("orderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("orderTotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.orderTotal)
      writer.name("basketId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.basketId)
      writer.name("serviceType")
      ServiceTypeLong_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("deliveryDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryDate)
    }
  }

  /**
   * In the marketplace variant, per-shipment data sits under logistics, a nullable list of
   * nullable Logistic entries, and there is no top-level deliveryDate.
   */
  object OnMarketPlaceOrderHistory : Adapter<GetOrderHistoryQuery.OnMarketPlaceOrderHistory> {
    private val RESPONSE_NAMES = listOf("logistics", "orderId", "orderDate", "serviceType", "basketId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.OnMarketPlaceOrderHistory {
      var logistics: List<GetOrderHistoryQuery.Logistic?>? = null
      var orderId: String? = null
      var orderDate: String? = null
      var serviceType: ServiceTypeLong? = null
      var basketId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) is enough here because neither Logistic nor its nested adapters call
          // rewind.
          0 -> logistics = Logistic.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> orderDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> serviceType = ServiceTypeLong_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> basketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.OnMarketPlaceOrderHistory(
        logistics = logistics,
        orderId = orderId,
        orderDate = orderDate,
        serviceType = serviceType,
        basketId = basketId
      )
    }

    /**
     * Writes logistics first, matching RESPONSE_NAMES, and then the four scalar fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.OnMarketPlaceOrderHistory) {
      writer.name("logistics")
      Logistic.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.logistics)
      writer.name("orderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("orderDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderDate)
      writer.name("serviceType")
      ServiceTypeLong_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("basketId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    }
  }

  /**
   * Polymorphic entry that decides which variant adapter parses the object by reading __typename
   * first.
   */
  object OrderHistory : Adapter<GetOrderHistoryQuery.OrderHistory> {
    /**
     * Only __typename is matched in this first pass; the remaining fields are left for the chosen
     * variant to read after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.OrderHistory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null StringAdapter, so __typename must be a string when present.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each variant local starts null and is filled only when __typename equals its type name
      // exactly. For example, InStoreOrderHistory fills onInStoreOrderHistory and leaves the other
      // two null. An unlisted name such as OtherOrderHistory leaves all three null but still
      // returns an OrderHistory.
      var onInStoreOrderHistory: GetOrderHistoryQuery.OnInStoreOrderHistory? = null
      if (__typename == "InStoreOrderHistory") {
        // The rewind is needed because the first loop has already read through the object's
        // fields; without it, the variant adapter would start after them.
        reader.rewind()
        onInStoreOrderHistory = OnInStoreOrderHistory.fromJson(reader, customScalarAdapters)
      }
      var onDirectOrderHistory: GetOrderHistoryQuery.OnDirectOrderHistory? = null
      if (__typename == "DirectOrderHistory") {
        reader.rewind()
        onDirectOrderHistory = OnDirectOrderHistory.fromJson(reader, customScalarAdapters)
      }
      var onMarketPlaceOrderHistory: GetOrderHistoryQuery.OnMarketPlaceOrderHistory? = null
      if (__typename == "MarketPlaceOrderHistory") {
        reader.rewind()
        onMarketPlaceOrderHistory = OnMarketPlaceOrderHistory.fromJson(reader, customScalarAdapters)
      }
      // Runs after the variant branches. A missing __typename matches none of them, so this call
      // fails with a missing-field error, and the !! below cannot throw.
      checkFieldNotMissing(__typename, "__typename")
      return GetOrderHistoryQuery.OrderHistory(
        __typename = __typename!!,
        onInStoreOrderHistory = onInStoreOrderHistory,
        onDirectOrderHistory = onDirectOrderHistory,
        onMarketPlaceOrderHistory = onMarketPlaceOrderHistory
      )
    }

    /**
     * Writes __typename and then the fields of each non-null variant into the same object. An
     * entry read by fromJson is therefore written back as one flat object, with its variant's
     * fields after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.OrderHistory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onInStoreOrderHistory != null) {
        OnInStoreOrderHistory.toJson(writer, customScalarAdapters, value.onInStoreOrderHistory)
      }
      if (value.onDirectOrderHistory != null) {
        OnDirectOrderHistory.toJson(writer, customScalarAdapters, value.onDirectOrderHistory)
      }
      if (value.onMarketPlaceOrderHistory != null) {
        OnMarketPlaceOrderHistory.toJson(writer, customScalarAdapters, value.onMarketPlaceOrderHistory)
      }
    }
  }

  /**
   * A payment entry: a type string plus an optional nested Info object.
   */
  object Payment : Adapter<GetOrderHistoryQuery.Payment> {
    private val RESPONSE_NAMES = listOf("type", "info")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Payment {
      var type: String? = null
      var info: GetOrderHistoryQuery.Info? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> info = Info.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Payment(
        type = type,
        info = info
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Payment) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("info")
      Info.obj(false).nullable().toJson(writer, customScalarAdapters, value.info)
    }
  }

  /**
   * The seller of a logistics entry, made up of five nullable strings, including a customer
   * service email.
   */
  object Seller : Adapter<GetOrderHistoryQuery.Seller> {
    private val RESPONSE_NAMES = listOf("id", "name", "customerServiceEmail", "city", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery.Seller {
      var id: String? = null
      var name: String? = null
      var customerServiceEmail: String? = null
      var city: String? = null
      var state: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> customerServiceEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderHistoryQuery.Seller(
        id = id,
        name = name,
        customerServiceEmail = customerServiceEmail,
        city = city,
        state = state
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery.Seller) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("customerServiceEmail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerServiceEmail)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
