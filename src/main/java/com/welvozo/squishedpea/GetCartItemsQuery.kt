/*
 * Fetches a basket's cart and its items, describing each product through a chain of fragments. The
 * variables adapter writes basketId and, only when set, image and substitute. adapter() reads the
 * reply into Data, where the cart appears as its __typename plus the CartDetails fragment class
 * rather than as fields of its own. The document string holds the operation and every fragment it
 * spreads, because a GraphQL request must define each fragment it uses.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetCartItemsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetCartItemsQuery_VariablesAdapter
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.selections.GetCartItemsQuerySelections

/**
 * The basket's cart with its items (the CartDetails fragment). image and substitute are optional
 * flags sent only when present.
 */
data class GetCartItemsQuery(
    val basketId: String,
    val image: Optional<Boolean?> = Optional.Absent,
    val substitute: Optional<Boolean?> = Optional.Absent
) : Query<GetCartItemsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Example: GetCartItemsQuery("b1") writes only basketId, while GetCartItemsQuery("b1", image =
     * Optional.Present(true)) also writes image. Optional.Present(null) would send an explicit
     * null instead of leaving the variable out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCartItemsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetCartItemsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetCartItemsQuerySelections.cartItemsSelections)
        .build()

    data class Data(
        val cartItemsV2: CartItemsV2?
    ) : Query.Data

    /**
     * cart may be null, so Data can hold a cartItemsV2 that has no cart.
     */
    data class CartItemsV2(
        val cart: Cart?
    )

    /**
     * __typename is kept because the document asks for it next to the fragment spread. cartDetails
     * holds the fragment's fields, such as cartId and items, as a class of its own.
     */
    data class Cart(
        val __typename: String,
        val cartDetails: CartDetails
    )

    companion object {
        const val OPERATION_ID: String = "e3362aea6b80dc9900f8567feadb89be690db936af524d3b53ee7f292af636ad"

        /**
         * All five fragments are written into this one string: CartDetails spreads product, and
         * product spreads coupon, bmsmTiers and weightRange. Dropping any of them leaves a spread
         * that points at an undefined fragment, and the request no longer validates.
         */
        const val OPERATION_DOCUMENT: String = "query getCartItems(${'$'}basketId: String!, ${'$'}image: Boolean, ${'$'}substitute: Boolean) { cartItemsV2(basketId: ${'$'}basketId, image: ${'$'}image, substitute: ${'$'}substitute) { cart { __typename ...CartDetails } } } fragment CartDetails on Cart { cartId cartCount subtotal substitutionsAllowed isModifyMode items { id productId title productCount quantity price hasSubstitute substitutionsAllowed substituteName substitutionMessage product { __typename ...product } } }  fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }"

        const val OPERATION_NAME: String = "getCartItems"
    }
}
