/*
 * Asks the server for a set number of product recommendations beside the cart's items, and returns
 * each recommended product's full product fragment. The six constructor properties are the query's
 * variables, and ProductRecommendationsCompleteYourCartQuery_VariablesAdapter writes them;
 * recommendationType uses the RecommendationType enum. The response adapter builds Data as a
 * chain: productRecommendations, then its recommendations list, then each Recommendation and its
 * Product wrapper. The document carries the product fragment along with the coupon, bmsmTiers and
 * weightRange fragments that it spreads, so the request text needs nothing else.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ProductRecommendationsCompleteYourCartQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.ProductRecommendationsCompleteYourCartQuery_VariablesAdapter
import com.welvozo.squishedpea.type.RecommendationType

/**
 * The products recommended beside the cart's items (the selection of
 * ProductRecommendationsCompleteYourCartQuerySelections).
 */
data class ProductRecommendationsCompleteYourCartQuery(
  val cardNumber: String,
  val cartItems: List<String>,
  val orderId: String,
  val recommendationCount: Int,
  val recommendationType: RecommendationType,
  val serviceLocationId: String
) : Query<ProductRecommendationsCompleteYourCartQuery.Data> {
  /**
   * The root data field is typed as Query and uses recommendationInfoSelections, which must
   * describe the same fields that OPERATION_DOCUMENT asks for.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ProductRecommendationsCompleteYourCartQuerySelections.recommendationInfoSelections)
  .build()

  override fun name(): String = OPERATION_NAME

  /**
   * The id and the document must stay paired: a server that looks operations up by id runs the
   * text it holds for that id, not an edited OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * An expression body returning Unit; it passes this whole instance to the variables adapter,
   * which writes all six properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = ProductRecommendationsCompleteYourCartQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

  /**
   * obj() with no argument uses the library's default of false, giving the same unbuffered adapter
   * that the mutation files request with obj(false).
   */
  override fun adapter(): ObjectAdapter<Data> = ProductRecommendationsCompleteYourCartQuery_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_ID: String = "4e7b1c9a2d5f8e3b6a0c4d7f1e9b2a5c8d3f6e0a4b7c1d9e2f5a8b3c6d0e4f71"

    // The product fragment spreads coupon, bmsmTiers and weightRange, so all four fragment
    // definitions travel in this one string. Dropping any of them leaves a spread with no
    // definition, and GraphQL validation then rejects the document.
    const val OPERATION_DOCUMENT: String =
        "query ProductRecommendationsCompleteYourCart(\$cardNumber: String!, \$cartItems: [String!]!, \$orderId: String!, \$recommendationCount: Int!, \$recommendationType: RecommendationType!, \$serviceLocationId: String!) { productRecommendations(cardNumber: \$cardNumber, cartItems: \$cartItems, orderId: \$orderId, recommendationCount: \$recommendationCount, recommendationType: \$recommendationType, serviceLocationId: \$serviceLocationId) { recommendations { product { __typename ...product } } } }  fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }"

    const val OPERATION_NAME: String = "ProductRecommendationsCompleteYourCart"
  }

  /**
   * Reaching one product takes several null-safe steps. For example,
   * data.productRecommendations?.recommendations?.get(0)?.product?.product yields the first
   * recommendation's fragment data, and any null step yields null.
   */
  data class Data(
    val productRecommendations: ProductRecommendations?
  ) : Query.Data

  /**
   * Both the list and each of its entries may be null.
   */
  data class ProductRecommendations(
    val recommendations: List<Recommendation?>?
  )

  /**
   * product may be null even when its Recommendation entry is present.
   */
  data class Recommendation(
    val product: Product?
  )

  /** The product's __typename beside the ...product spread. */
  data class Product(
    val __typename: String,
    val product: com.welvozo.squishedpea.fragment.Product
  )
}
