/*
 * Describes the GetYMLProducts GraphQL query, which asks for a page of products for one service
 * location. The constructor holds the variables, serializeVariables hands them to the variables
 * adapter, and adapter() parses the reply into the nested Data, YmlProducts, Product and
 * Pagination classes. document() or id() is what the client sends, and rootField() gives the
 * selection tree for the same shape as DOCUMENT. This is a plain class rather than a data class,
 * so equals, hashCode and toString are written by hand and must each list the same four variables
 * as the constructor.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetYMLProductsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetYMLProductsQuery_VariablesAdapter
import com.welvozo.squishedpea.type.RecommendationType

/**
 * Holds the four variables that DOCUMENT declares; only serviceLocationId is required, the others
 * are left out of the request while Absent.
 */
class GetYMLProductsQuery(
  val serviceLocationId: String,
  val type: Optional<RecommendationType?> = Optional.Absent,
  val productIds: Optional<String?> = Optional.Absent,
  val categoryIds: Optional<String?> = Optional.Absent
) : Query<GetYMLProductsQuery.Data> {
  @Suppress("ImmutableEntity")
  data class Data(
    val ymlProducts: YmlProducts?
  ) : Query.Data

  /**
   * Result of the ymlProducts field: products is non-null, so a reply with no items is an empty
   * list, while pagination and pageImpressionId may each be null.
   */
  data class YmlProducts(
    val products: List<Product>,
    val pagination: Pagination?,
    val pageImpressionId: String?
  )

  /**
   * Each entry keeps the __typename that DOCUMENT requests beside the product fragment spread, and
   * the fragment's fields live in the separate fragment Product class instead of being copied
   * here.
   */
  data class Product(
    val __typename: String,
    val product: com.welvozo.squishedpea.fragment.Product
  )

  data class Pagination(
    val start: Int?,
    val total: Int?
  )

  /**
   * Wraps the response adapter for the Data object, and passing false means the object is read
   * without first being buffered.
   */
  override fun adapter(): ObjectAdapter<GetYMLProductsQuery.Data> = GetYMLProductsQuery_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT
  /**
   * Root of the compiled selection tree, typed by the schema's Query root; it must list the same
   * fields as DOCUMENT, because the normalized cache walks this tree instead of parsing the text.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetYMLProductsQuerySelections.__root)
  .build()


  override fun name(): String = OPERATION_NAME

  /**
   * Folds the four variables with the usual 31 multiplier, and Int overflow simply wraps. For
   * hashes s, t, p and c the result is ((s*31+t)*31+p)*31+c, so equal variables always give equal
   * hashes, as equals requires.
   */
  override fun hashCode(): Int {
    var result = serviceLocationId.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + productIds.hashCode()
    result = 31 * result + categoryIds.hashCode()
    return result
  }

  // Two queries are equal when all four variables are.
  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else {
    other is GetYMLProductsQuery && serviceLocationId == other.serviceLocationId && type == other.type &&
        productIds == other.productIds && categoryIds == other.categoryIds
  }

  override fun toString(): String =
      "GetYMLProductsQuery(serviceLocationId=$serviceLocationId, type=$type, productIds=$productIds, categoryIds=$categoryIds)"

  /**
   * Passes this query to the variables adapter, which reads the four properties and writes them to
   * the request body.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetYMLProductsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }
  companion object {
    /**
     * Fixed identifier returned by id(); keep it in step with DOCUMENT, since id() and document()
     * are expected to name the same operation.
     */
    const val OPERATION_ID: String = "69c4387ef7140bc98900b081bc20d1cb6323f7d8a44c4e6b90d581858ed5a799"
    /**
     * ${'$'} writes a literal dollar sign, because a bare $ would start a Kotlin string template.
     * The text declares serviceLocationId as ID! and the other three variables as nullable, which
     * matches the constructor parameters that are Optional.
     */
    @Suppress("UnusedPrivateMember")
    val DOCUMENT: String =
        "query GetYMLProducts(${'$'}serviceLocationId: ID!, ${'$'}type: RecommendationType, ${'$'}productIds: ID, ${'$'}categoryIds: ID) { ymlProducts(serviceLocationId: ${'$'}serviceLocationId, type: ${'$'}type, productIds: ${'$'}productIds, categoryIds: ${'$'}categoryIds) { products { __typename ...product } pagination { start total } pageImpressionId } }  fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }"

    const val OPERATION_NAME: String = "GetYMLProducts"
  }
}
