/*
 * Builds the GraphQL request for a filtered product listing in one service location, and describes
 * the shape of its reply. Only filter and serviceLocationId come from the caller; the other six
 * query variables are fixed fields with the same values on every instance. The Apollo runtime
 * sends document() or id() and writes the variables through the variables adapter. It then decodes
 * the reply through the response adapter into Data, then Products, then a list of Product wrappers
 * that hold the shared product fragment.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetFilteredProductsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetFilteredProductsQuery_VariablesAdapter

class GetFilteredProductsQuery(
  val filter: String,
  val serviceLocationId: String,
) : Query<GetFilteredProductsQuery.Data> {
  /**
   * The facet groups are sent as one comma-separated string, not a list, which matches the String!
   * type declared for facet in the document.
   */
  val facet: String =
    "categories,brands,nutrition,sustainability,specials,newArrivals,privateLabel"

  /**
   * Sort is one string with two clauses: itemsPurchased descending first, then name ascending to
   * order ties.
   */
  val sort: String = "itemsPurchased desc, name asc"

  /**
   * Results always start at offset 0, and the document passes no page size, so the server decides
   * how many products come back.
   */
  val start: Int = 0

  /**
   * This flag and the two below are sent as true on every request, and the document passes each
   * one straight to the products field as an argument.
   */
  val includeNutrition: Boolean = true

  val includeFlags: Boolean = true

  val includeSponsors: Boolean = true

  override fun adapter(): ObjectAdapter<Data> =
    GetFilteredProductsQuery_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Variable writing is handed to the variables adapter along with this instance; the document
    // declares eight variables, the same eight that equals compares.
    GetFilteredProductsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Two queries are equal when all eight variable values match; six of them are fixed, so in
   * practice only filter and serviceLocationId can differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GetFilteredProductsQuery) return false

    if (facet != other.facet) return false
    if (filter != other.filter) return false
    if (sort != other.sort) return false
    if (start != other.start) return false
    if (includeNutrition != other.includeNutrition) return false
    if (includeFlags != other.includeFlags) return false
    if (serviceLocationId != other.serviceLocationId) return false
    if (includeSponsors != other.includeSponsors) return false

    return true
  }

  /**
   * Combines the same eight fields in the same order as equals, multiplying by 31 at each step, so
   * equal queries always hash alike.
   */
  override fun hashCode(): Int {
    var result = facet.hashCode()
    result = 31 * result + filter.hashCode()
    result = 31 * result + sort.hashCode()
    result = 31 * result + start.hashCode()
    result = 31 * result + includeNutrition.hashCode()
    result = 31 * result + includeFlags.hashCode()
    result = 31 * result + serviceLocationId.hashCode()
    result = 31 * result + includeSponsors.hashCode()

    return result
  }
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetFilteredProductsQuerySelections.filteredProductsSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  /**
   * Lists every variable value, including the fixed ones.
   */
  override fun toString(): String =
    "GetFilteredProductsQuery(" +
      "facet=$facet, filter=$filter, sort=$sort, " +
      "start=$start, includeNutrition=$includeNutrition, " +
      "includeFlags=$includeFlags, serviceLocationId=$serviceLocationId, " +
      "includeSponsors=$includeSponsors" +
      ")"

  companion object {
    const val OPERATION_ID: String =
      "cbc4a896bdd8fe5263228039f09e394c190e572b8556894dfd25d7e0a44a3a13"

    const val OPERATION_NAME: String = "GetFilteredProducts"

    /**
     * Every variable is declared non-null (String!, Int!, Boolean!, ID!). The query selects
     * products.products with __typename and spreads the product fragment, which in turn spreads
     * the coupon, bmsmTiers and weightRange fragments.
     */
    val OPERATION_DOCUMENT: String =
      """
      query GetFilteredProducts(${'$'}facet: String!, ${'$'}filter: String!, ${'$'}sort: String!, ${'$'}start: Int!, ${'$'}includeNutrition: Boolean!, ${'$'}includeFlags: Boolean!, ${'$'}serviceLocationId: ID!, ${'$'}includeSponsors: Boolean!) { products(facet: ${'$'}facet, start: ${'$'}start, filter: ${'$'}filter, sort: ${'$'}sort, includeNutrition: ${'$'}includeNutrition, includeFlags: ${'$'}includeFlags, serviceLocationId: ${'$'}serviceLocationId, includeSponsors: ${'$'}includeSponsors) { products { __typename ...product } } }  fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }
      """.trimIndent()
  }

  data class Data(
    val products: Products?,
  ) : Query.Data

  /**
   * The products list is non-null, but the Products object held in Data may itself be null.
   */
  data class Products(
    val products: List<Product>,
  )

  /**
   * Each list entry keeps the server's __typename next to the product fragment data, mirroring the
   * __typename ...product selection.
   */
  data class Product(
    val __typename: String,
    val product: com.welvozo.squishedpea.fragment.Product,
  )
}
