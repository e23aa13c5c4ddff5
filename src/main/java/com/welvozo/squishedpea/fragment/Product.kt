/*
 * A catalog product with its pricing, images, substitute, coupons, sponsorship, nutrition, BMSM
 * tiers, options and variable-weight data. Coupon, BmsmTier and WeightRange each pair the
 * response's __typename with the shared fragment of the same name, while AvailableDisplayCoupon
 * repeats the coupon fields inline. Every top-level field is nullable.
 */
package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment

data class Product(
  val prodId: Int?,
  val name: String?,
  val rootCatName: String?,
  val rootCatId: Int?,
  val rootCatSeq: Int?,
  val rootCategoryTreeId: Int?,
  val size: String?,
  val unitPrice: Double?,
  val unitMeasure: String?,
  val price: Double?,
  val regularPrice: Double?,
  val carouselImages: List<CarouselImage?>?,
  val image: Image?,
  val hasSubstitute: Boolean?,
  val substitute: Substitute?,
  val hasCoupon: Boolean?,
  val coupon: Coupon?,
  val availableDisplayCoupons: List<AvailableDisplayCoupon?>?,
  val brand: String?,
  val flags: Flags?,
  val hasElevaateSponsoredInfo: Boolean?,
  val eligibleForSwapNSave: Boolean?,
  val elevaateSponsoredProductInfo: ElevaateSponsoredProductInfo?,
  val sponsoredProductInfo: SponsoredProductInfo?,
  val ebtEligible: Boolean?,
  val isMarketplaceProduct: Boolean?,
  val upc: String?,
  val hasPriceAdjustment: Boolean?,
  val aisle: String?,
  val reviewId: String?,
  val marketSpecificReviews: Boolean?,
  val ratingReviewsSuppressed: Boolean?,
  val sustainabilityRating: Int?,
  val guidingStars: Int?,
  val productCategoryId: Int?,
  val nutritionalInfo: NutritionalInfo?,
  val extendedInfo: ExtendedInfo?,
  val bmsm: Boolean?,
  val bmsmPodGroupId: Int?,
  val bmsmTiers: List<BmsmTier?>?,
  val options: List<Option?>?,
  val subcatName: String?,
  val categories: List<Category?>?,
  val variableWeight: Boolean?,
  val weightRange: WeightRange?,
  val weightedRegularPrice: Double?
) : Fragment.Data {
  data class CarouselImage(
    val description: String?,
    val imageUrl: String?,
    val isMobile: Boolean?
  )

  /**
   * Four sizes for the main image; Image1 below holds only two, and is used for the substitute.
   */
  data class Image(
    val small: String?,
    val medium: String?,
    val large: String?,
    val xlarge: String?
  )

  data class Image1(
    val small: String?,
    val medium: String?
  )

  /**
   * The product offered as a substitute; its qty is a Double, unlike the Int quantities elsewhere.
   */
  data class Substitute(
    val productId: Int?,
    val productName: String?,
    val size: String?,
    val qty: Double?,
    val substitutePref: String?,
    val image: Image1?
  )

  /**
   * Names the shared Coupon fragment in full, because this nested class shadows the short name.
   */
  data class Coupon(
    val __typename: String,
    val coupon: com.welvozo.squishedpea.fragment.Coupon
  )

  /**
   * Holds the same eleven fields as the Coupon fragment, but inline rather than as that type.
   */
  data class AvailableDisplayCoupon(
    val title: String?,
    val description: String?,
    val clippingRequired: Boolean?,
    val promotionType: String?,
    val multiQty: Int?,
    val maxDiscount: Double?,
    val targeted: Boolean?,
    val id: String?,
    val loaded: Boolean?,
    val startDate: String?,
    val endDate: String?
  )

  /**
   * Every flag is a nullable Boolean except specialCode, which is a string.
   */
  data class Flags(
    val active: Boolean?,
    val antibioticFree: Boolean?,
    val bogo: Boolean?,
    val dairy: Boolean?,
    val egg: Boolean?,
    val gluten: Boolean?,
    val hormoneFree: Boolean?,
    val kosher: Boolean?,
    val lactoseFree: Boolean?,
    val longTermOutOfStock: Boolean?,
    val lowPriceEveryday: Boolean?,
    val natural: Boolean?,
    val newArrival: Boolean?,
    val nitrateFree: Boolean?,
    val nitriteFree: Boolean?,
    val nonGMO: Boolean?,
    val organic: Boolean?,
    val outOfStock: Boolean?,
    val peanut: Boolean?,
    val preferredItem: Boolean?,
    val privateLabel: Boolean?,
    val sale: Boolean?,
    val sample: Boolean?,
    val specialCode: String?,
    val suppressed: Boolean?,
    val upromise: Boolean?,
    val vegan: Boolean?,
    val vegeterian: Boolean?,
    val wheatFree: Boolean?
  )

  /**
   * Sponsorship identifiers kept as strings, with the price as a Double.
   */
  data class ElevaateSponsoredProductInfo(
    val agreementId: String?,
    val elevaateProductId: String?,
    val elevaateProductPrice: Double?
  )

  data class SponsoredProductInfo(
    val adId: String?,
    val sessionId: String?,
    val expiry: String?
  )

  /**
   * One nutrition attribute, with its amount, unit, daily percent and show flags.
   */
  data class Attribute(
    val dailyPercent: Double?,
    val dailyPercentShow: Boolean?,
    val id: String?,
    val parent: String?,
    val show: Boolean?,
    val unit: String?,
    val name: String?,
    val amount: Double?
  )

  /**
   * The list of attributes plus serving and calorie data, each with its own show flag.
   */
  data class NutritionalInfo(
    val attributes: List<Attribute?>?,
    val nutritionShow: Boolean?,
    val ww: Boolean?,
    val servingSize: String?,
    val servingsPerContainer: String?,
    val totalCalories: Int?,
    val totalCaloriesShow: Boolean?,
    val wwShow: Boolean?
  )

  data class ExtendedInfo(
    val ingredients: String?,
    val warnings: String?,
    val detail: String?,
    val manufacturerPhone: String?,
    val manufacturerName: String?,
    val countryOfOrigin: String?
  )

  /**
   * Unlike the tier in CartItem, the wrapped BmsmTiers here is non-null and is the shared fragment
   * that has discountedPrice.
   */
  data class BmsmTier(
    val __typename: String,
    val bmsmTiers: com.welvozo.squishedpea.fragment.BmsmTiers
  )

  /**
   * A variant option with its label, product id and sequence number.
   */
  data class Option(
    val sequence: Int?,
    val productId: Int?,
    val optionLabel: String?
  )

  /**
   * Keeps only the category tree id of each category.
   */
  data class Category(
    val categoryTreeId: Int?
  )

  /**
   * Holds the shared WeightRange fragment behind the response's __typename.
   */
  data class WeightRange(
    val __typename: String,
    val weightRange: com.welvozo.squishedpea.fragment.WeightRange
  )
}
