/*
 * Defines a paged query for one shopping list and the coupons, products and weekly ads tied to it.
 * The six constructor properties become the request variables through serializeVariables, and the
 * document regroups size and start into one pagination argument. adapter() reads the reply into
 * Data and then ShoppingList, whose branches use the nested classes below. Products keep only
 * __typename plus the shared product fragment, so product details come from the fragment class.
 * rootField() gives the same selections under the schema Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetShoppingListQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetShoppingListQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetShoppingListQuerySelections
import com.welvozo.squishedpea.type.Coupon
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ShoppingList

/**
 * All six properties are required. size and start are not top-level arguments: the document nests
 * them into one pagination input. For example, size = 20 and start = 40 are sent as the variables
 * 20 and 40 and reach the field as pagination { size: 20, start: 40 }.
 */
data class GetShoppingListQuery(
    val listId: String,
    val size: Int,
    val start: Int,
    val serviceLocationId: String,
    val sort: String,
    val userId: String
) : Query<GetShoppingListQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The variables adapter writes the six properties as flat variables; the nesting into
     * pagination happens only in the document text.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetShoppingListQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetShoppingListQuery_ResponseAdapter.Data.obj()

    /**
     * The selections referenced here and OPERATION_DOCUMENT describe the same query, so a change
     * to one must be matched in the other.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetShoppingListQuerySelections.shoppingListField)
        .build()

    companion object {
        const val OPERATION_ID: String = "f542acae821dee6d4111b7fcde1c8b630ad4efa4597c0371a6652d684bdd5356"

        // The fragments coupon, bmsmTiers and weightRange are used inside fragment product, which
        // products spreads, so all four definitions travel in this one string. A GraphQL server
        // rejects a document that uses a fragment it does not define.
        const val OPERATION_DOCUMENT: String = "query getShoppingList(${'$'}listId: String!, ${'$'}size: Int!, ${'$'}start: Int!, ${'$'}serviceLocationId: String!, ${'$'}sort: String!, ${'$'}userId: String!) { shoppingList(listId: ${'$'}listId, pagination: { size: ${'$'}size, start: ${'$'}start }, serviceLocationId: ${'$'}serviceLocationId, sort: ${'$'}sort, userId: ${'$'}userId) { lists { listId listName primaryFlag } text { name } coupons { targeted description channel endDate legalText loadable loaded loyaltyReward maxDiscount multiQty sourceSystem startDate title topCategoryTreeId topCategoryTreeName name couponType id circularId imageUrl } products { __typename ...product } weeklyAds { disclaimer validFrom validTo categories name brand flyerRunId deepLink height itemType largeImageUrl mediumImageUrl smallImageUrl xLargeImageUrl top averageRating originalPrice percentOff left hostedCouponImage videoUrl webUrl webCommissionUrl width distributionCouponImage circularId coupons { targeted description channel endDate legalText loadable loaded loyaltyReward maxDiscount multiQty sourceSystem startDate title topCategoryTreeId topCategoryTreeName name couponType id circularId imageUrl } saleStory currentPrice description dollarsOff flyerId id images postPriceText prePriceText priceText } pagination { size start isEndOfList } } } fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }"

        const val OPERATION_NAME: String = "getShoppingList"
    }

    data class Data(
        val shoppingList: ShoppingList?
    ) : Query.Data

    /**
     * Inside this class, ShoppingList, Coupon, Product and Pagination name the nested classes
     * below, not the imported types of the same names. lists holds a single List1 object rather
     * than a collection.
     */
    data class ShoppingList(
        val lists: List1?,
        val text: List<Text?>?,
        val coupons: List<Coupon?>?,
        val products: List<Product?>?,
        val weeklyAds: List<WeeklyAd?>?,
        val pagination: Pagination?
    )

    /**
     * Holds the size, start and isEndOfList values from the reply. A caller fetching further pages
     * builds a new query instance with a different start, because every constructor property is a
     * val.
     */
    data class Pagination(
        val size: Int?,
        val start: Int?,
        val isEndOfList: Boolean?
    )

    /**
     * Each weekly ad carries its own coupons list, read into Coupon1 rather than Coupon because it
     * sits at a different path in the reply, although both select the same twenty fields.
     * percentOff and dollarsOff are Strings, while originalPrice and currentPrice are Doubles.
     */
    data class WeeklyAd(
        val disclaimer: String?,
        val validFrom: String?,
        val validTo: String?,
        val categories: List<String?>?,
        val name: String?,
        val brand: String?,
        val flyerRunId: Int?,
        val deepLink: String?,
        val height: Double?,
        val itemType: Int?,
        val largeImageUrl: String?,
        val mediumImageUrl: String?,
        val smallImageUrl: String?,
        val xLargeImageUrl: String?,
        val top: Double?,
        val averageRating: Double?,
        val originalPrice: Double?,
        val percentOff: String?,
        val left: Double?,
        val hostedCouponImage: String?,
        val videoUrl: String?,
        val webUrl: String?,
        val webCommissionUrl: String?,
        val width: Double?,
        val distributionCouponImage: String?,
        val circularId: String?,
        val coupons: List<Coupon1?>?,
        val saleStory: String?,
        val currentPrice: Double?,
        val description: String?,
        val dollarsOff: String?,
        val flyerId: Int?,
        val id: String?,
        val images: List<String?>?,
        val postPriceText: String?,
        val prePriceText: String?,
        val priceText: String?
    )

    /**
     * Has the same fields as Coupon, but the two types are distinct, so code that handles both
     * coupon lists must map one to the other.
     */
    data class Coupon1(
        val targeted: Boolean?,
        val description: String?,
        val channel: List<String?>?,
        val endDate: String?,
        val legalText: String?,
        val loadable: Boolean?,
        val loaded: Boolean?,
        val loyaltyReward: Boolean?,
        val maxDiscount: Double?,
        val multiQty: Boolean?,
        val sourceSystem: String?,
        val startDate: String?,
        val title: String?,
        val topCategoryTreeId: Int?,
        val topCategoryTreeName: String?,
        val name: String?,
        val couponType: String?,
        val id: String?,
        val circularId: String?,
        val imageUrl: String?
    )

    /**
     * __typename is non-null and is read together with the product fragment. The product fields
     * live in the fragment class, which is written with its full package because this nested
     * Product would otherwise shadow it.
     */
    data class Product(
        val __typename: String,
        val product: com.welvozo.squishedpea.fragment.Product
    )

    data class Coupon(
        val targeted: Boolean?,
        val description: String?,
        val channel: List<String?>?,
        val endDate: String?,
        val legalText: String?,
        val loadable: Boolean?,
        val loaded: Boolean?,
        val loyaltyReward: Boolean?,
        val maxDiscount: Double?,
        val multiQty: Boolean?,
        val sourceSystem: String?,
        val startDate: String?,
        val title: String?,
        val topCategoryTreeId: Int?,
        val topCategoryTreeName: String?,
        val name: String?,
        val couponType: String?,
        val id: String?,
        val circularId: String?,
        val imageUrl: String?
    )

    data class Text(
        val name: String?
    )

    /**
     * Holds listId, listName and primaryFlag; as in the shopping-list info query, primaryFlag is a
     * String rather than a Boolean.
     */
    data class List1(
        val listId: String?,
        val listName: String?,
        val primaryFlag: String?
    )
}
