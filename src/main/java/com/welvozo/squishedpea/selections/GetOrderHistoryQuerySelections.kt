/*
 * Compiles the selection tree for an order history query: orderHistory(cardNumber, filter, sort)
 * returns a nullable list of OrderBase items, and each item is read through one of three fragments
 * chosen by its __typename. The small field lists near the top are leaves and nested objects that
 * the larger lists pull in: logisticsFields gathers the delivery window, seller, customer, items
 * and payments objects, and marketplaceFields nests those logistics. Each property is an object
 * initializer that references earlier ones, so the declaration order from the leaves up to
 * orderHistorySelections must be kept. Several field names recur in more than one list; each
 * occurrence belongs to its own parent object.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString

public object GetOrderHistoryQuerySelections {
  /**
   * Fields read when an item is an InStoreOrderHistory; it is the only order kind here that
   * selects orderTotal, a nullable Float, and its serviceType uses the ServiceTypeLong type.
   */
  @JvmField
  public val inStoreOrderFields: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "orderDate",
        type = GraphQLString.type
      )
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "orderId",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "orderTotal",
        type = GraphQLFloat.type
      )
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "basketId",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "serviceType",
        type = com.welvozo.squishedpea.type.ServiceTypeLong.type
      )
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "deliveryDate",
        type = GraphQLString.type
      )
  )

  /**
   * DirectOrderHistory fields: the same fields as the in-store set except orderTotal.
   */
  @JvmField
  public val directOrderFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField(
        name = "orderId",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "orderDate",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "serviceType",
        type = com.welvozo.squishedpea.type.ServiceTypeLong.type
      )
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "basketId",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "deliveryDate",
        type = GraphQLString.type
      )
  )

  /**
   * Subfields of the logistics deliveryDate object; there deliveryDate is a DeliveryDate with
   * earliest and latest Strings, whereas on in-store and direct orders deliveryDate is a plain
   * String.
   */
  @JvmField
  public val earliestLatestFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField(
        name = "earliest",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "latest",
        type = GraphQLString.type
      )
  )

  /**
   * Seller identity and contact leaves, nested under logistics.seller.
   */
  @JvmField
  public val sellerFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField(
        name = "id",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "name",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "customerServiceEmail",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "city",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "state",
        type = GraphQLString.type
      )
  )

  /**
   * Address leaves for the logistics customer; this set has country but no name or phone, so it
   * differs from the address selection of the loyalty profile query.
   */
  @JvmField
  public val addressFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField(
        name = "city",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "zip",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "state",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "addressLine1",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "country",
        type = GraphQLString.type
      )
  )

  /**
   * Customer email plus a nested nullable UserAddress object that uses addressFields.
   */
  @JvmField
  public val customerFields: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "email",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "address",
        type = com.welvozo.squishedpea.type.UserAddress.type
      )
      .selections(addressFields)
      .build()
  )

  /**
   * Only the xlarge String of ProductImages is selected.
   */
  @JvmField
  public val imageFields: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      )
      .build()
  )

  /**
   * Per-item leaves for marketplace logistics: product id, title and the image object.
   */
  @JvmField
  public val itemFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField(
        name = "productId",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "productTitle",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "image",
        type = com.welvozo.squishedpea.type.ProductImages.type
      )
      .selections(imageFields)
      .build()
  )

  /**
   * accountBalance is a Float, while the other payment info fields are Strings.
   */
  @JvmField
  public val paymentInfoFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField(
        name = "name",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "accountNumber",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "accountBalance",
        type = GraphQLFloat.type
      )
  )

  /**
   * Each payment carries a type String and a nested PaymentInfo object.
   */
  @JvmField
  public val paymentsFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField(
        name = "type",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "info",
        type = com.welvozo.squishedpea.type.PaymentInfo.type
      )
      .selections(paymentInfoFields)
      .build()
  )

  /**
   * Everything selected for one logistics entry: a status String and five nested objects; items
   * and payments are nullable lists of nullable elements, since list() is applied without notNull
   * on either side.
   */
  @JvmField
  public val logisticsFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField(
        name = "status",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "deliveryDate",
        type = com.welvozo.squishedpea.type.DeliveryDate.type
      )
      .selections(earliestLatestFields)
      .build(),
      CompiledField.Builder(
        name = "seller",
        type = com.welvozo.squishedpea.type.SellerInfo.type
      )
      .selections(sellerFields)
      .build(),
      CompiledField.Builder(
        name = "customer",
        type = com.welvozo.squishedpea.type.CustomerInfo.type
      )
      .selections(customerFields)
      .build(),
      CompiledField.Builder(
        name = "items",
        type = com.welvozo.squishedpea.type.ItemInfo.type.list()
      )
      .selections(itemFields)
      .build(),
      CompiledField.Builder(
        name = "payments",
        type = com.welvozo.squishedpea.type.Payments.type.list()
      )
      .selections(paymentsFields)
      .build()
  )

  /**
   * MarketPlaceOrderHistory fields: the nested logistics list plus the order-level identifiers the
   * other two kinds also select, but with no deliveryDate at this level.
   */
  @JvmField
  public val marketplaceFields: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "logistics",
        type = com.welvozo.squishedpea.type.Logistics.type.list()
      )
      .selections(logisticsFields)
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "orderId",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "orderDate",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "serviceType",
        type = com.welvozo.squishedpea.type.ServiceTypeLong.type
      )
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "basketId",
        type = GraphQLString.type
      )
  )

  /**
   * __typename picks the fragment, since each fragment lists exactly one possible type; an item
   * whose __typename is DirectOrderHistory matches only the second fragment and reads orderId,
   * orderDate, serviceType, basketId and deliveryDate, never orderTotal or logistics. An item of
   * any other type still reads __typename but none of the fragment fields.
   */
  @JvmField
  public val orderHistoryItemFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
        typeCondition = "InStoreOrderHistory",
        possibleTypes = listOf("InStoreOrderHistory")
      )
      .selections(inStoreOrderFields)
      .build(),
      CompiledFragment.Builder(
        typeCondition = "DirectOrderHistory",
        possibleTypes = listOf("DirectOrderHistory")
      )
      .selections(directOrderFields)
      .build(),
      CompiledFragment.Builder(
        typeCondition = "MarketPlaceOrderHistory",
        possibleTypes = listOf("MarketPlaceOrderHistory")
      )
      .selections(marketplaceFields)
      .build()
  )

  /**
   * The root field; its three arguments are all operation variables, and both the list and its
   * elements are nullable because list() is applied to a nullable OrderBase type with no notNull.
   */
  @JvmField
  public val orderHistorySelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "orderHistory",
        type = com.welvozo.squishedpea.type.OrderBase.type.list()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "cardNumber",
          value = CompiledVariable("cardNumber")
        )
        .build(),
        CompiledArgument.Builder(
          name = "filter",
          value = CompiledVariable("filter")
        )
        .build(),
        CompiledArgument.Builder(
          name = "sort",
          value = CompiledVariable("sort")
        )
        .build()
      ))
      .selections(orderHistoryItemFields)
      .build()
  )
}
