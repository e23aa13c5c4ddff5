/*
 * Defines a GraphQL query that calls pastPurchaseProductsV2 with the period fixed to LAST_ORDER.
 * Unlike the other queries here that take variables, it writes its single variable itself in
 * serializeVariables instead of using a variables adapter. The response adapter decodes the reply
 * into Data, then PastPurchaseProductsV2, then a list of Product wrappers around the product
 * fragment. That fragment selection is the same one the filtered products query uses.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetLastOrderQuery_ResponseAdapter
import com.welvozo.squishedpea.type.PurchasePeriod
import com.welvozo.squishedpea.type.adapter.PurchasePeriod_ResponseAdapter

class GetLastOrderQuery() : Query<GetLastOrderQuery.Data> {
    /**
     * period is not a constructor parameter, so every instance sends LAST_ORDER.
     */
    val period: PurchasePeriod = PurchasePeriod.LAST_ORDER

    override fun adapter(): ObjectAdapter<Data> = GetLastOrderQuery_ResponseAdapter.Data.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The only variable is the purchase period.
        writer.name("period")
        // writer.name is only valid inside an open JSON object, so this step relies on the caller
        // having opened the variables object. The enum value is then written through its response
        // adapter's toJson, right after the key it belongs to.
        PurchasePeriod_ResponseAdapter.toJson(writer, customScalarAdapters, period)
    }

    /**
     * period is always LAST_ORDER, so any two instances compare equal, and hashCode gives all of
     * them the same period hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetLastOrderQuery) return false
        return period == other.period
    }

    override fun hashCode(): Int {
        return period.hashCode()
    }
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetLastOrderQuerySelections.pastPurchaseSelections)
  .build()


    override fun name() = OPERATION_NAME

    override fun toString(): String = "GetLastOrderQuery(period=$period)"


    companion object {

        const val OPERATION_ID: String =
            "ff7a61e57d4617c8071bf19ea8834b7500fe73e5a76801e986a4e3de44fda76b"

        const val OPERATION_NAME: String = "getLastOrder"

        /**
         * The document takes period as a non-null PurchasePeriod enum and spreads the product
         * fragment, which in turn spreads the coupon, bmsmTiers and weightRange fragments.
         */
        val OPERATION_DOCUMENT: String =
            """
      query getLastOrder(${'$'}period: PurchasePeriod!) { pastPurchaseProductsV2(period: ${'$'}period) { products { __typename ...product } } }  fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }
      """.trimIndent()
    }

    /**
     * pastPurchaseProductsV2 may be null in Data, but when it is present its products list is
     * non-null.
     */
    data class Data(
        val pastPurchaseProductsV2: PastPurchaseProductsV2?,
    ) : Query.Data

    data class PastPurchaseProductsV2(
        val products: List<Product>,
    )

    /**
     * Each entry pairs __typename with the product fragment data, matching the __typename
     * ...product selection.
     */
    data class Product(
        val __typename: String,
        val product: com.welvozo.squishedpea.fragment.Product,
    )

}
