/*
 * A cart line with its pricing, coupon, BMSM tiers, images, substitution and restriction details.
 * Name, id, sku, the regular and total prices, comment, categories and several flags are non-null,
 * and the rest may be null.
 */
package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment

data class CartItem(
  val name: String,
  val id: String,
  val quantity: Int?,
  val prodId: String?,
  val size: String?,
  val price: Double?,
  val productForm: String,
  val salePrice: Double?,
  val unitPrice: Double?,
  val regularPrice: Double,
  val totalPrice: Double,
  val unitOfMeasure: String?,
  val brand: String?,
  val categories: List<String?>,
  val productImage: Image1?,
  val hasCoupon: Boolean,
  val coupon: Coupon?,
  val couponMessage: String?,
  val hasBmsm: Boolean,
  val bmsmPodGroupId: String?,
  val bmsmTiers: List<BmsmTier?>?,
  val sku: String,
  val isOutOfStock: Boolean?,
  val productName: String?,
  val imageUrl: String?,
  val image: Image?,
  val substituteName: String?,
  val substitutionMessage: String?,
  val comment: String,
  val substitutionsAllowed: Boolean,
  val unitLabel: String?,
  val maxQuantity: Int?,
  val isVariableWeight: Boolean,
  val isSnapEligible: Boolean,
  val aisle: String?,
  val department: String?,
  val category: String?,
  val subCategory: String?,
  val isRestricted: Boolean,
  val restrictionMessage: String?,
  val flags: List<String?>,
  val productId: String?,
  val promotions: List<String?>,
  val upc: String?,
  val deliveryNote: String?
) : Fragment.Data {
  /**
   * Image URLs keyed by platform and format, kept apart from the titled Image type below.
   */
  data class Image1(
    val android: String?,
    val ios: String?,
    val webp: String?,
    val thumbnail: String?
  )

  /**
   * Wraps Coupon1 together with the response's __typename; it is not the shared Coupon fragment.
   */
  data class Coupon(
    val __typename: String,
    val coupon: Coupon1
  )

  /**
   * Of the coupon fields only value is non-null, and the start and end dates are kept as strings.
   */
  data class Coupon1(
    val couponId: String?,
    val title: String?,
    val description: String?,
    val clippingRequired: Boolean?,
    val isClipped: Boolean?,
    val startDate: String?,
    val endDate: String?,
    val couponType: String?,
    val value: Double
  )

  /**
   * Each list entry may be null, and the tier inside an entry may also be null.
   */
  data class BmsmTier(
    val bmsmTiers: BmsmTiers?
  )

  /**
   * Has the same shape as the BmsmTiers fragment, except that its price field is named price
   * rather than discountedPrice.
   */
  data class BmsmTiers(
    val description: String?,
    val discount: Double?,
    val price: Double?,
    val type: String?,
    val units: Int?
  )

  data class Image(
    val title: String?,
    val location: String?,
    val url: String?,
    val altText: String?
  )
}
