/*
 * Wraps the updateCartItems mutation for Apollo. basketId and the CartItemInput list are written
 * as variables. The reply carries the whole cart through the CartDetails fragment and the messages
 * through CartUpdateMessages. The document also holds every fragment those two spread (product,
 * coupon, bmsmTiers, weightRange). adapter() reads the reply into Data, whose Cart and CartMessage
 * hold the decoded fragments, and rootField gives the cache the same tree.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateCartItemsMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateCartItemsMutation_VariablesAdapter
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.fragment.CartUpdateMessages
import com.welvozo.squishedpea.selections.UpdateCartItemsMutationSelections
import com.welvozo.squishedpea.type.CartItemInput

/**
 * Changes the quantities of the given products in the basket and returns the updated cart with
 * the server's update messages.
 */
data class UpdateCartItemsMutation(
    val basketId: String,
    val cartItems: List<CartItemInput?>
) : Mutation<UpdateCartItemsMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * cartItems is declared [CartItemInput]! in the document. The list itself must be present, but
     * its entries may be null, as List<CartItemInput?> allows.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateCartItemsMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = UpdateCartItemsMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Mutation.type
    )
        .selections(selections = UpdateCartItemsMutationSelections.rootSelections)
        .build()

    /**
     * Null when the server returns null for updateCartItemsV2. cart and cartMessages can each be
     * null on their own, so a reply may carry messages without a cart.
     */
    data class Data(
        val updateCartItemsV2: UpdateCartItemsV2?
    ) : Mutation.Data

    data class UpdateCartItemsV2(
        val cart: Cart?,
        val cartMessages: List<CartMessage?>?
    )

    /**
     * __typename is requested next to the spread so the parser can check the object's type.
     * CartDetails is declared on Cart, which this field always is, so the fragment is non-null
     * whenever cart itself is present.
     */
    data class Cart(
        val __typename: String,
        val cartDetails: CartDetails
    )

    /**
     * Same pattern for messages: CartUpdateMessages is declared on CartMessages, so the fragment
     * is non-null, while the list and its entries stay nullable.
     */
    data class CartMessage(
        val __typename: String,
        val cartUpdateMessages: CartUpdateMessages
    )

    companion object {
        const val OPERATION_ID: String = "bb1a4ed1f2cc815a745910e41a5bd47b1b484b8ece6552f894ae91f0f38f1397"

        /**
         * One string holding the operation and five fragments, with ${'$'} writing literal
         * dollars. Spreads inside fragments (product inside CartDetails; coupon, bmsmTiers and
         * weightRange inside product) need their definitions in the same text, or the server
         * rejects the document for naming an unknown fragment.
         */
        const val OPERATION_DOCUMENT: String = "mutation updateCartItems(${'$'}basketId: String!, ${'$'}cartItems: [CartItemInput]!) { updateCartItemsV2(basketId: ${'$'}basketId, cartItems: ${'$'}cartItems) { cart { __typename ...CartDetails } cartMessages { __typename ...CartUpdateMessages } } } fragment CartDetails on Cart { cartId cartCount subtotal substitutionsAllowed isModifyMode items { id productId title productCount quantity price hasSubstitute substitutionsAllowed substituteName substitutionMessage product { __typename ...product } } }  fragment CartUpdateMessages on CartMessages { code msg result }  fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }"

        /**
         * The name after "mutation" in the document, returned by name() as the operationName; it
         * differs from the field name updateCartItemsV2.
         */
        const val OPERATION_NAME: String = "updateCartItems"
    }
}
