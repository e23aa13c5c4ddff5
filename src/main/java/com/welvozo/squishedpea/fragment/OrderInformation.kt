/*
 * An order with its time window, cutoff, delivery or pickup place, items and live progress. Most
 * times appear twice, once as a plain string and once as a ...WithZoneOffset string, and nothing
 * here converts between the two. Nested classes split item details into substitution and
 * out-of-stock reports, and OrderProgress gathers the driver, the coordinates, the stops and the
 * route. Every field is nullable, so readers must handle a missing value at each level.
 */
package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.type.ServiceType

/**
 * The last five parameters default to null, so an order can be built without them.
 */
data class OrderInformation(
  val basketId: String?,
  val createDate: String?,
  val cutoffTime: String?,
  val cutoffTimeWithZoneOffset: String?,
  val date: String?,
  val expectedDateTime: String?,
  val isPastCutoff: Boolean?,
  val orderId: String?,
  val listId: String?,
  val primary: String?,
  val providerId: String?,
  val serviceLocationId: String?,
  val serviceType: ServiceType?,
  val status: String?,
  val timeEnd: String?,
  val timeEndWithZoneOffset: String?,
  val timeStart: String?,
  val timeStartWithZoneOffset: String?,
  val deliveryLocation: DeliveryLocation?,
  val items: List<Item?>?,
  val orderStatusInfo: OrderStatusInfo?,
  val orderProgress: OrderProgress?,
  val pickupLocation: PickupLocation1?,
  val timeSlotStart: String? = null,
  val timeSlotEnd: String? = null,
  val estimatedReadyTime: String? = null,
  val isEditing: Boolean? = null,
  val trackingIdentity: String? = null
) : Fragment.Data {
  /**
   * The delivery address, with the recipient's name and phone number.
   */
  data class DeliveryLocation(
    val addressLine1: String?,
    val addressLine2: String?,
    val zip: String?,
    val city: String?,
    val state: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val addressId: String?
  )

  /**
   * Image through Image5 share the same four size fields but are separate types, so one cannot be
   * passed where another is expected.
   */
  data class Image(
    val small: String?,
    val medium: String?,
    val large: String?,
    val xlarge: String?
  )

  data class Image1(
    val small: String?,
    val medium: String?,
    val large: String?,
    val xlarge: String?
  )

  /**
   * Quantities here are strings, except quantity, which is an Int.
   */
  data class SubstituteReport(
    val productId: Int?,
    val name: String?,
    val quantity: Int?,
    val quantityMissing: String?,
    val image: Image1?,
    val quantityMissingBeforeSubstitution: String?,
    val replacedQuantity: String?,
    val substituteAcceptRejectCode: String?
  )

  /**
   * The missing quantities for an item before and after substitution, as strings.
   */
  data class OutOfStockReport(
    val quantityMissingBeforeSubstitution: String?,
    val quantityMissing: String?
  )

  /**
   * One ordered item; orderedQuantity is a string, and its substitution or shortage report may be
   * absent.
   */
  data class Item(
    val name: String?,
    val productId: Int?,
    val orderedQuantity: String?,
    val image: Image?,
    val size: String?,
    val upc: String?,
    val substituteReport: SubstituteReport?,
    val outOfStockReport: OutOfStockReport?
  )

  /**
   * The pickup place nested in OrderStatusInfo; the top-level pickupLocation uses PickupLocation1,
   * which adds a name and a phone number.
   */
  data class PickupLocation(
    val id: String?,
    val latitude: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?
  )

  /**
   * Repeats the order's service type, cutoff and time window; the three slot fields default to
   * null.
   */
  data class OrderStatusInfo(
    val serviceType: ServiceType?,
    val cutoffTime: String?,
    val cutoffTimeWithZoneOffset: String?,
    val isPastCutoff: Boolean?,
    val status: String?,
    val timeStart: String?,
    val timeStartWithZoneOffset: String?,
    val timeEnd: String?,
    val timeEndWithZoneOffset: String?,
    val date: String?,
    val pickupLocation: PickupLocation?,
    val slotDate: String? = null,
    val slotStartTime: String? = null,
    val slotEndTime: String? = null
  )

  data class DriverInfo(
    val firstName: String?,
    val lastName: String?
  )

  /**
   * The coordinates are strings and must be parsed before they can be used as numbers.
   */
  data class TruckCoordinate(
    val latitude: String?,
    val longitude: String?
  )

  data class DestinationCoordinate(
    val latitude: String?,
    val longitude: String?
  )

  data class Image2(
    val small: String?,
    val medium: String?,
    val large: String?,
    val xlarge: String?
  )

  data class OutOfStockReport1(
    val quantityMissing: String?,
    val quantityMissingBeforeSubstitution: String?
  )

  /**
   * A product that was not fully filled, with its fulfilled prices as strings and its shortage
   * report.
   */
  data class OutOfStockInfo(
    val fulfillPrice: String?,
    val fulfillRegularPrice: String?,
    val fulfillUnitMeasure: String?,
    val fulfillUnitPrice: String?,
    val image: Image2?,
    val isMarketplaceProduct: Boolean?,
    val name: String?,
    val productId: Int?,
    val size: String?,
    val orderedQuantity: String?,
    val outOfStockReport: OutOfStockReport1?,
    val upc: String?
  )

  data class Image3(
    val small: String?,
    val medium: String?,
    val large: String?,
    val xlarge: String?
  )

  data class ProductInfo(
    val name: String?,
    val productId: Int?,
    val orderedQuantity: String?,
    val image: Image3?,
    val size: String?,
    val isMarketplaceProduct: Boolean?
  )

  data class Progress(
    val externalProviderOrderStatusUrl: String?
  )

  /**
   * The route holds only externalProviderOrderStatusUrl, nested one level down in Progress.
   */
  data class Route(
    val progress: Progress?
  )

  data class Image4(
    val small: String?,
    val medium: String?,
    val large: String?,
    val xlarge: String?
  )

  data class Image5(
    val small: String?,
    val medium: String?,
    val large: String?,
    val xlarge: String?
  )

  /**
   * Like SubstituteReport, but adds the fulfilled prices, size and upc, and uses Image5 for its
   * picture.
   */
  data class SubstituteReport1(
    val fulfillPrice: String?,
    val fulfillRegularPrice: String?,
    val fulfillUnitMeasure: String?,
    val fulfillUnitPrice: String?,
    val image: Image5?,
    val name: String?,
    val productId: Int?,
    val quantity: Int?,
    val quantityMissing: String?,
    val quantityMissingBeforeSubstitution: String?,
    val replacedQuantity: String?,
    val size: String?,
    val substituteAcceptRejectCode: String?,
    val upc: String?
  )

  /**
   * A substituted product with its fulfilled prices and its SubstituteReport1 detail.
   */
  data class SubstitutionInfo(
    val image: Image4?,
    val isMarketplaceProduct: Boolean?,
    val name: String?,
    val productId: Int?,
    val size: String?,
    val orderedQuantity: String?,
    val fulfillPrice: String?,
    val fulfillRegularPrice: String?,
    val fulfillUnitMeasure: String?,
    val fulfillUnitPrice: String?,
    val substituteReport: SubstituteReport1?,
    val upc: String?
  )

  /**
   * The live state of an order: its OrderState, the driver, the truck and destination coordinates,
   * the stops away as a string, and one product each for shortage, information and substitution.
   */
  data class OrderProgress(
    val orderState: OrderState?,
    val driverInfo: DriverInfo?,
    val truckCoordinates: TruckCoordinate?,
    val destinationCoordinates: DestinationCoordinate?,
    val stopsAway: String?,
    val outOfStockInfo: OutOfStockInfo?,
    val productInfo: ProductInfo?,
    val route: Route?,
    val substitutionInfo: SubstitutionInfo?
  )

  /**
   * The order's own pickup place, with a name and a phone number.
   */
  data class PickupLocation1(
    val id: String?,
    val name: String?,
    val phoneNumber: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?
  )
}
