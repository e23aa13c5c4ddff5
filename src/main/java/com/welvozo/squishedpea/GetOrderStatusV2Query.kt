/*
 * Defines a GraphQL query that fetches the user's current and pending orders, and the Kotlin types
 * its response is read into. The Apollo runtime sends the request using id() and document().
 * serializeVariables() writes the single routeService variable, and adapter() turns the JSON
 * response into Data. Both order lists select the same orderInformation fragment, so each entry
 * pairs the server's __typename with an OrderInformation value. Only routeService can vary between
 * calls, because the order type is fixed in the document text.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetOrderStatusV2Query_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetOrderStatusV2Query_VariablesAdapter
import com.welvozo.squishedpea.fragment.OrderInformation

/**
 * GetOrderStatusV2 -  getOrderStatusV2 service call
 */
data class GetOrderStatusV2Query(val routeService: Boolean = true) : Query<GetOrderStatusV2Query.Data> {
  /**
   * Holds the request constants, so every instance of the query shares one identifier and one
   * document string.
   */
  companion object {
    /**
     * Returned by id() as this operation's identifier. It must stay in step with
     * OPERATION_DOCUMENT, because both describe the same operation.
     */
    const val OPERATION_ID: String = "81c73aff1fe403382cd2a065a30eb90868cc9975bb04829b42abea2e73cd46c9"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
     * template. orderType is hard-coded to ALL. The orderInformation fragment is defined after the
     * query in the same string, because the server can only expand the ...orderInformation spreads
     * from definitions it is sent with.
     */
    val OPERATION_DOCUMENT: String =
        "query GetOrderStatusV2(${'$'}routeService: Boolean!) { orderStatusV2(orderType: ALL, routeService: ${'$'}routeService) { currentOrders { __typename ...orderInformation } pendingOrders { __typename ...orderInformation } } }  fragment orderInformation on OrderInformation { timeSlotStart timeSlotEnd estimatedReadyTime isEditing trackingIdentity basketId createDate cutoffTime cutoffTimeWithZoneOffset date expectedDateTime isPastCutoff orderId listId primary providerId serviceLocationId serviceType status timeEnd timeEndWithZoneOffset timeStart timeStartWithZoneOffset deliveryLocation { addressLine1 addressLine2 zip city state firstName lastName phone addressId } items { name productId orderedQuantity image { small medium large xlarge } orderedQuantity size upc substituteReport { productId name quantity quantityMissing image { small medium large xlarge } quantityMissingBeforeSubstitution replacedQuantity substituteAcceptRejectCode } outOfStockReport { quantityMissingBeforeSubstitution quantityMissing } } orderStatusInfo { serviceType cutoffTime cutoffTimeWithZoneOffset isPastCutoff status timeStart timeStartWithZoneOffset timeEnd timeEndWithZoneOffset date slotDate slotStartTime slotEndTime pickupLocation { id latitude address city state zip } } orderProgress { orderState driverInfo { firstName lastName } truckCoordinates { latitude longitude } destinationCoordinates { latitude longitude } stopsAway outOfStockInfo { fulfillPrice fulfillRegularPrice fulfillUnitMeasure fulfillUnitPrice image { small medium large xlarge } isMarketplaceProduct name productId size orderedQuantity outOfStockReport { quantityMissing quantityMissingBeforeSubstitution } upc } productInfo { name productId orderedQuantity image { small medium large xlarge } size isMarketplaceProduct } route { progress { externalProviderOrderStatusUrl } } substitutionInfo { image { small medium large xlarge } isMarketplaceProduct name productId size orderedQuantity fulfillPrice fulfillRegularPrice fulfillUnitMeasure fulfillUnitPrice substituteReport { fulfillPrice fulfillRegularPrice fulfillUnitMeasure fulfillUnitPrice image { small medium large xlarge } name productId quantity quantityMissing quantityMissingBeforeSubstitution replacedQuantity size substituteAcceptRejectCode upc } upc } } pickupLocation { id name phoneNumber address city state zip } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT
  /**
   * Describes the selection tree, starting from the root "data" field of the Query type. The
   * runtime can use it to walk the response, for example when reading or writing a normalized
   * cache.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetOrderStatusV2QuerySelections.__root)
  .build()


  override fun name(): String = "GetOrderStatusV2"

  /**
   * Writes routeService (true unless the caller passes false) as the $routeService variable, which
   * the document declares non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetOrderStatusV2Query_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = GetOrderStatusV2Query_ResponseAdapter.Data.obj(false)

  /**
   * orderStatusV2 is nullable, so callers must handle a response where the server returned no
   * status.
   */
  data class Data(
    val orderStatusV2: OrderStatusV2?
  ) : Query.Data

  /**
   * Either list may be null, which is different from an empty list, so callers need to check for
   * both.
   */
  data class OrderStatusV2(
    val currentOrders: List<CurrentOrder>?,
    val pendingOrders: List<PendingOrder>?
  )

  /**
   * Has the same shape as PendingOrder. Which list an order appears in is its only difference from
   * a pending order.
   */
  data class CurrentOrder(
    val __typename: String,
    val orderInformation: OrderInformation
  )

  data class PendingOrder(
    val __typename: String,
    val orderInformation: OrderInformation
  )
}
