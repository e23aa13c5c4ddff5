/*
 * Describes the order-status query as CompiledSelection lists. Under __root, the orderStatusV2
 * field is called with orderType fixed to ALL and routeService taken from a variable, and it
 * branches into currentOrders and pendingOrders. Both branches apply an OrderInformation inline
 * fragment covering the delivery address, items with substitution and out-of-stock reports, status
 * timing, live progress and pickup locations. The pending branch repeats the current one with its
 * own numbered lists, so one branch can change without touching the other, but a change meant for
 * both must be made twice. Child lists sit above their parents because the object initializes its
 * properties in order.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.CurrentOrder
import com.welvozo.squishedpea.type.DeliveryLocation
import com.welvozo.squishedpea.type.DestinationCoordinate
import com.welvozo.squishedpea.type.DriverInfo
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Image
import com.welvozo.squishedpea.type.Item
import com.welvozo.squishedpea.type.OrderProgress
import com.welvozo.squishedpea.type.OrderStatusInfo
import com.welvozo.squishedpea.type.OrderStatusV2
import com.welvozo.squishedpea.type.OutOfStockInfo
import com.welvozo.squishedpea.type.OutOfStockReport
import com.welvozo.squishedpea.type.PendingOrder
import com.welvozo.squishedpea.type.PickupLocation
import com.welvozo.squishedpea.type.ProductInfo
import com.welvozo.squishedpea.type.Progress
import com.welvozo.squishedpea.type.Route
import com.welvozo.squishedpea.type.SubstituteReport
import com.welvozo.squishedpea.type.SubstitutionInfo
import com.welvozo.squishedpea.type.TruckCoordinate

object GetOrderStatusV2QuerySelections {
  /**
   * Delivery address of a current order, as nine nullable Strings ending in addressId. A field
   * added here does not reach pending orders unless it is also added to deliveryLocationFields2.
   */
  val deliveryLocationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "addressLine1",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "addressLine2",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "zip",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "firstName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "lastName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "phone",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "addressId",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The four size variants, small through xlarge, of an item image in currentOrders. The same four
   * fields recur in imageFields2 through imageFields12, one list for each of the twelve places an
   * image is selected, so editing one list leaves the other images unchanged.
   */
  val imageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for the substitute product inside an item's substituteReport in the current
   * branch.
   */
  val imageFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Substitution report attached to each current-order item. quantity is an Int, while
   * quantityMissing, quantityMissingBeforeSubstitution and replacedQuantity are Strings, so
   * comparing them needs a conversion. Under substitutionInfo the same SubstituteReport type is
   * read with substituteReportFields2 instead, so the fields present depend on the path that
   * reached the report.
   */
  val substituteReportFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissing",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields2).build(),
      CompiledField.Builder(
        name = "quantityMissingBeforeSubstitution",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "replacedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substituteAcceptRejectCode",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Two String counts for an item: missing before substitution and missing now.
   * outOfStockReportFields2 lists the same pair in the other order for use under outOfStockInfo.
   */
  val outOfStockReportFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "quantityMissingBeforeSubstitution",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissing",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Per-item fields of a current order: name, Int productId, orderedQuantity as a String, size and
   * upc. It adds the image, substituteReport and outOfStockReport subtrees, each with its own list
   * declared above.
   */
  val itemsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substituteReport",
        type = SubstituteReport.type
      ).selections(substituteReportFields).build(),
      CompiledField.Builder(
        name = "outOfStockReport",
        type = OutOfStockReport.type
      ).selections(outOfStockReportFields).build()
  )

  /**
   * Pickup location as seen from orderStatusInfo: an Int id, latitude as a String, and the
   * address, city, state and zip. The order-level pickupLocation uses pickupLocationFields2
   * instead, which adds name and phoneNumber but drops latitude.
   */
  val pickupLocationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "latitude",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "address",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "zip",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Status and timing for a current order: serviceType, status, date, the cutoff time with the
   * Boolean isPastCutoff, and start and end times. Each time is read twice, plain and
   * WithZoneOffset, as separate Strings. The nested pickupLocation uses pickupLocationFields.
   */
  val orderStatusInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "serviceType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cutoffTime",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cutoffTimeWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isPastCutoff",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeStart",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeStartWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeEnd",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeEndWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "date",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "pickupLocation",
        type = PickupLocation.type
      ).selections(pickupLocationFields).build()
  )

  /**
   * First and last name of the driver, under orderProgress.
   */
  val driverInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "firstName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "lastName",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The truck's latitude and longitude are read as Strings, not numbers, so any distance
   * calculation must parse them first.
   */
  val truckCoordinatesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "latitude",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "longitude",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Destination latitude and longitude, also Strings. The contents match truckCoordinatesFields,
   * but this is a separate list tied to destinationCoordinates.
   */
  val destinationCoordinatesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "latitude",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "longitude",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for the product described by outOfStockInfo.
   */
  val imageFields3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The same two String counts as outOfStockReportFields in reverse order, read inside
   * outOfStockInfo rather than on an item.
   */
  val outOfStockReportFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "quantityMissing",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissingBeforeSubstitution",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Details of an out-of-stock product within orderProgress. It reads four fulfill price and unit
   * fields as Strings, the Boolean isMarketplaceProduct, name, Int productId, size,
   * orderedQuantity and upc. It also reads an image and a nested outOfStockReport, each with its
   * own list.
   */
  val outOfStockInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "fulfillPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillRegularPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitMeasure",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields3).build(),
      CompiledField.Builder(
        name = "isMarketplaceProduct",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "outOfStockReport",
        type = OutOfStockReport.type
      ).selections(outOfStockReportFields2).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for productInfo in the current branch.
   */
  val imageFields4: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Product summary under orderProgress: name, Int productId, orderedQuantity, image, size and the
   * Boolean isMarketplaceProduct. Unlike outOfStockInfo and substitutionInfo, it has no price or
   * upc fields.
   */
  val productInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields4).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isMarketplaceProduct",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * externalProviderOrderStatusUrl is the only field read from a route's progress.
   */
  val progressFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "externalProviderOrderStatusUrl",
        type = GraphQLString.type
      ).build()
  )

  /**
   * route is reached only for its progress object; no other route data is selected.
   */
  val routeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "progress",
        type = Progress.type
      ).selections(progressFields).build()
  )

  /**
   * Image sizes for the original product in substitutionInfo.
   */
  val imageFields5: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for the substitute inside substitutionInfo's substituteReport, one level deeper
   * than imageFields5.
   */
  val imageFields6: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The wider SubstituteReport selection used under substitutionInfo. Besides the counts and
   * substituteAcceptRejectCode, it adds the four fulfill price fields, size and upc, for fourteen
   * fields against eight in substituteReportFields.
   */
  val substituteReportFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "fulfillPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillRegularPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitMeasure",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields6).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissing",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissingBeforeSubstitution",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "replacedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substituteAcceptRejectCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The original product of a substitution: image, name, Int productId, size, orderedQuantity, the
   * four fulfill fields and upc. Its substituteReport is read with substituteReportFields2.
   */
  val substitutionInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields5).build(),
      CompiledField.Builder(
        name = "isMarketplaceProduct",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillRegularPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitMeasure",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substituteReport",
        type = SubstituteReport.type
      ).selections(substituteReportFields2).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Live progress for a current order: orderState and stopsAway as Strings, plus seven object
   * fields. These are driver, truck and destination coordinates, outOfStockInfo, productInfo,
   * route and substitutionInfo, each bound to a list declared above.
   */
  val orderProgressFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "orderState",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "driverInfo",
        type = DriverInfo.type
      ).selections(driverInfoFields).build(),
      CompiledField.Builder(
        name = "truckCoordinates",
        type = TruckCoordinate.type
      ).selections(truckCoordinatesFields).build(),
      CompiledField.Builder(
        name = "destinationCoordinates",
        type = DestinationCoordinate.type
      ).selections(destinationCoordinatesFields).build(),
      CompiledField.Builder(
        name = "stopsAway",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "outOfStockInfo",
        type = OutOfStockInfo.type
      ).selections(outOfStockInfoFields).build(),
      CompiledField.Builder(
        name = "productInfo",
        type = ProductInfo.type
      ).selections(productInfoFields).build(),
      CompiledField.Builder(
        name = "route",
        type = Route.type
      ).selections(routeFields).build(),
      CompiledField.Builder(
        name = "substitutionInfo",
        type = SubstitutionInfo.type
      ).selections(substitutionInfoFields).build()
  )

  /**
   * Order-level pickup location: name and phoneNumber besides the Int id, address, city, state and
   * zip. No latitude is selected here, unlike pickupLocationFields under orderStatusInfo.
   */
  val pickupLocationFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "phoneNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "address",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "zip",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Everything read for a current order once its type name matches OrderInformation: eighteen
   * scalar fields and five object fields. The scalars include String identifiers such as basketId,
   * orderId, listId, providerId and serviceLocationId, dates and times with their WithZoneOffset
   * variants, and the Boolean isPastCutoff. The objects are deliveryLocation, items,
   * orderStatusInfo, orderProgress and pickupLocation. cutoffTime, isPastCutoff, status and the
   * time fields appear both here and inside orderStatusInfo, so one response can carry each of
   * them twice.
   */
  val orderInformationFragmentFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "basketId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "createDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cutoffTime",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cutoffTimeWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "date",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "expectedDateTime",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isPastCutoff",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "orderId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "listId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "primary",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "providerId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "serviceLocationId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "serviceType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeEnd",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeEndWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeStart",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeStartWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "deliveryLocation",
        type = DeliveryLocation.type
      ).selections(deliveryLocationFields).build(),
      CompiledField.Builder(
        name = "items",
        type = Item.type
      ).selections(itemsFields).build(),
      CompiledField.Builder(
        name = "orderStatusInfo",
        type = OrderStatusInfo.type
      ).selections(orderStatusInfoFields).build(),
      CompiledField.Builder(
        name = "orderProgress",
        type = OrderProgress.type
      ).selections(orderProgressFields).build(),
      CompiledField.Builder(
        name = "pickupLocation",
        type = PickupLocation.type
      ).selections(pickupLocationFields2).build()
  )

  /**
   * A currentOrders entry whose __typename is OrderInformation yields the whole
   * orderInformationFragmentFields tree. An entry with any other type name yields only __typename,
   * because the fragment's possibleTypes lists OrderInformation alone.
   */
  val currentOrdersFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "OrderInformation",
        possibleTypes = listOf("OrderInformation")
      ).selections(orderInformationFragmentFields).build()
  )

  /**
   * Pending-order copy of deliveryLocationFields, with the same nine Strings in the same order.
   */
  val deliveryLocationFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "addressLine1",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "addressLine2",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "zip",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "firstName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "lastName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "phone",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "addressId",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for items of a pending order.
   */
  val imageFields7: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for the substitute inside a pending item's substituteReport.
   */
  val imageFields8: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch counterpart of substituteReportFields, with the same eight fields, including
   * the Int quantity beside the String counts.
   */
  val substituteReportFields3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissing",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields8).build(),
      CompiledField.Builder(
        name = "quantityMissingBeforeSubstitution",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "replacedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substituteAcceptRejectCode",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch copy of outOfStockReportFields, keeping the count before substitution first.
   */
  val outOfStockReportFields3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "quantityMissingBeforeSubstitution",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissing",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Per-item fields of a pending order, matching itemsFields field for field but bound to
   * imageFields7, substituteReportFields3 and outOfStockReportFields3.
   */
  val itemsFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields7).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substituteReport",
        type = SubstituteReport.type
      ).selections(substituteReportFields3).build(),
      CompiledField.Builder(
        name = "outOfStockReport",
        type = OutOfStockReport.type
      ).selections(outOfStockReportFields3).build()
  )

  /**
   * Pickup location inside a pending order's orderStatusInfo, with the same six fields as
   * pickupLocationFields, latitude included.
   */
  val pickupLocationFields3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "latitude",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "address",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "zip",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch copy of orderStatusInfoFields, using pickupLocationFields3 for its
   * pickupLocation.
   */
  val orderStatusInfoFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "serviceType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cutoffTime",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cutoffTimeWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isPastCutoff",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeStart",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeStartWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeEnd",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeEndWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "date",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "pickupLocation",
        type = PickupLocation.type
      ).selections(pickupLocationFields3).build()
  )

  /**
   * Driver name for pending orders, under orderProgressFields2.
   */
  val driverInfoFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "firstName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "lastName",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Truck coordinates for pending orders, still read as Strings.
   */
  val truckCoordinatesFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "latitude",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "longitude",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Destination coordinates for pending orders, also read as Strings.
   */
  val destinationCoordinatesFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "latitude",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "longitude",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for outOfStockInfo in the pending branch.
   */
  val imageFields9: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Same order as outOfStockReportFields2: quantityMissing first, then the count before
   * substitution.
   */
  val outOfStockReportFields4: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "quantityMissing",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissingBeforeSubstitution",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch copy of outOfStockInfoFields, with twelve fields wired to imageFields9 and
   * outOfStockReportFields4.
   */
  val outOfStockInfoFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "fulfillPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillRegularPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitMeasure",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields9).build(),
      CompiledField.Builder(
        name = "isMarketplaceProduct",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "outOfStockReport",
        type = OutOfStockReport.type
      ).selections(outOfStockReportFields4).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for productInfo in the pending branch.
   */
  val imageFields10: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch copy of productInfoFields, with the same six fields.
   */
  val productInfoFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields10).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isMarketplaceProduct",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Route progress URL for pending orders.
   */
  val progressFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "externalProviderOrderStatusUrl",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The pending-branch route, again reduced to its progress object.
   */
  val routeFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "progress",
        type = Progress.type
      ).selections(progressFields2).build()
  )

  /**
   * Image sizes for the original product in a pending order's substitutionInfo.
   */
  val imageFields11: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Image sizes for the substitute in that substitutionInfo's substituteReport.
   */
  val imageFields12: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch copy of the fourteen-field substituteReportFields2, reading its image through
   * imageFields12.
   */
  val substituteReportFields4: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "fulfillPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillRegularPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitMeasure",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields12).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissing",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantityMissingBeforeSubstitution",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "replacedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substituteAcceptRejectCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch copy of substitutionInfoFields, pointing at imageFields11 and
   * substituteReportFields4.
   */
  val substitutionInfoFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "image",
        type = Image.type
      ).selections(imageFields11).build(),
      CompiledField.Builder(
        name = "isMarketplaceProduct",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "orderedQuantity",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillRegularPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitMeasure",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fulfillUnitPrice",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substituteReport",
        type = SubstituteReport.type
      ).selections(substituteReportFields4).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch copy of orderProgressFields, in which each of the seven object fields uses the
   * 2-suffixed list for its type.
   */
  val orderProgressFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "orderState",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "driverInfo",
        type = DriverInfo.type
      ).selections(driverInfoFields2).build(),
      CompiledField.Builder(
        name = "truckCoordinates",
        type = TruckCoordinate.type
      ).selections(truckCoordinatesFields2).build(),
      CompiledField.Builder(
        name = "destinationCoordinates",
        type = DestinationCoordinate.type
      ).selections(destinationCoordinatesFields2).build(),
      CompiledField.Builder(
        name = "stopsAway",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "outOfStockInfo",
        type = OutOfStockInfo.type
      ).selections(outOfStockInfoFields2).build(),
      CompiledField.Builder(
        name = "productInfo",
        type = ProductInfo.type
      ).selections(productInfoFields2).build(),
      CompiledField.Builder(
        name = "route",
        type = Route.type
      ).selections(routeFields2).build(),
      CompiledField.Builder(
        name = "substitutionInfo",
        type = SubstitutionInfo.type
      ).selections(substitutionInfoFields2).build()
  )

  /**
   * Order-level pickup location for pending orders, with name and phoneNumber as in
   * pickupLocationFields2.
   */
  val pickupLocationFields4: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "phoneNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "address",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "zip",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Pending-branch copy of orderInformationFragmentFields, with the same eighteen scalar fields in
   * the same order. Its five object fields are bound to deliveryLocationFields2, itemsFields2,
   * orderStatusInfoFields2, orderProgressFields2 and pickupLocationFields4.
   */
  val orderInformationFragmentFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "basketId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "createDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cutoffTime",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cutoffTimeWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "date",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "expectedDateTime",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isPastCutoff",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "orderId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "listId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "primary",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "providerId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "serviceLocationId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "serviceType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeEnd",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeEndWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeStart",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeStartWithZoneOffset",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "deliveryLocation",
        type = DeliveryLocation.type
      ).selections(deliveryLocationFields2).build(),
      CompiledField.Builder(
        name = "items",
        type = Item.type
      ).selections(itemsFields2).build(),
      CompiledField.Builder(
        name = "orderStatusInfo",
        type = OrderStatusInfo.type
      ).selections(orderStatusInfoFields2).build(),
      CompiledField.Builder(
        name = "orderProgress",
        type = OrderProgress.type
      ).selections(orderProgressFields2).build(),
      CompiledField.Builder(
        name = "pickupLocation",
        type = PickupLocation.type
      ).selections(pickupLocationFields4).build()
  )

  /**
   * Same __typename check as currentOrdersFields: only an OrderInformation entry reads the pending
   * tree.
   */
  val pendingOrdersFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "OrderInformation",
        possibleTypes = listOf("OrderInformation")
      ).selections(orderInformationFragmentFields2).build()
  )

  /**
   * Splits the result into currentOrders and pendingOrders. They are declared as different types,
   * CurrentOrder and PendingOrder, yet both fragments require the OrderInformation type name.
   */
  val orderStatusV2Fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "currentOrders",
        type = CurrentOrder.type
      ).selections(currentOrdersFields).build(),
      CompiledField.Builder(
        name = "pendingOrders",
        type = PendingOrder.type
      ).selections(pendingOrdersFields).build()
  )

  /**
   * orderType is the literal "ALL" written into the selection, so it is the same for every call,
   * while routeService is bound to the operation variable of that name.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "orderStatusV2",
        type = OrderStatusV2.type
      ).arguments(listOf(
        CompiledArgument.Builder("orderType", "ALL").build(),
        CompiledArgument.Builder("routeService", CompiledVariable("routeService")).build()
      )).selections(orderStatusV2Fields).build()
  )
}
