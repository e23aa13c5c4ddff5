/*
 * Builds the product-detail query and declares the reply types it is read into. Its seven
 * variables are five optional Boolean flags and two required strings. serializeVariables passes
 * them to the variables adapter, adapter() parses the reply into Data, and rootField() gives the
 * selection tree. The fields of each product are not declared here. They come from the product
 * fragment and are read into the shared fragment.Product type, which GetProductsQuery uses too.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetProductByIdQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetProductByIdQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetProductByIdQuerySelections

/**
 * Products by id (the product detail), with the item-master details beside them. The include
 * flags are sent only when present.
 */
data class GetProductByIdQuery(
    val includeExtendedInfo: Optional<Boolean?> = Optional.Absent,
    val includeFlags: Optional<Boolean?> = Optional.Absent,
    val includeNutrition: Optional<Boolean?> = Optional.Absent,
    val includeSubstitute: Optional<Boolean?> = Optional.Absent,
    val itemMasterInfo: Optional<Boolean?> = Optional.Absent,
    val productIds: String,
    val serviceLocationId: String
) : Query<GetProductByIdQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Each flag defaults to Optional.Absent, which leaves the variable out of the JSON so the
     * server applies its own default. Optional.Present(null) is different: it writes an explicit
     * null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetProductByIdQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter as the ObjectAdapter that Query.adapter() must return.
     */
    override fun adapter(): ObjectAdapter<Data> = GetProductByIdQuery_ResponseAdapter.Data.obj()

    /**
     * The root selection is the productByIds object of the selections class. It and
     * OPERATION_DOCUMENT describe one reply, so neither can change alone.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetProductByIdQuerySelections.productByIds)
        .build()

    /**
     * Data holds only a nullable productByIds, so a reply with productByIds null still fits this
     * type.
     */
    data class Data(
        val productByIds: ProductByIds?
    ) : Query.Data

    /**
     * products is a non-null list of non-null entries, unlike most lists in these queries.
     * itemMasterDetails sits beside the list rather than inside each product, so the whole reply
     * carries one set of details.
     */
    data class ProductByIds(
        val products: List<Product>,
        val itemMasterDetails: ItemMasterDetails?
    )

    /**
     * __typename plus the product fragment's fields, held in the shared fragment.Product type.
     * This query and GetProductsQuery therefore hand callers the same product shape.
     */
    data class Product(
        val __typename: String,
        val product: com.welvozo.squishedpea.fragment.Product
    )

    /**
     * smartLabel and smartLabelUrl are separate nullable values, and nothing here ties a true flag
     * to a non-null URL.
     */
    data class ItemMasterDetails(
        val smartLabel: Boolean?,
        val smartLabelUrl: String?,
        val productDescription: ProductDescription?
    )

    /**
     * bulletPoints may be null as a whole or hold null entries, so a display loop must handle
     * both.
     */
    data class ProductDescription(
        val ecommerceDescription: String?,
        val bulletPoints: List<String?>?
    )

    companion object {
        const val OPERATION_ID: String = "e88fbb62071ff261bde125cae234d5e2cd4b80c78e3e104c6c6d6ccec1f45b6e"

        /**
         * productIds is one String variable placed inside a list literal, [$productIds]. For
         * productIds = "123" the server sees productIds: ["123"], always a one-item list. The five
         * flags are declared as Boolean without !, which is what allows them to be left out. The
         * coupon, bmsmTiers and weightRange fragments are spread inside the product fragment,
         * which is spread into products, so all four definitions must travel with the operation.
         * __typename is requested beside each spread.
         */
        const val OPERATION_DOCUMENT: String = "query getProductById(${'$'}includeExtendedInfo: Boolean, ${'$'}includeFlags: Boolean, ${'$'}includeNutrition: Boolean, ${'$'}includeSubstitute: Boolean, ${'$'}itemMasterInfo: Boolean, ${'$'}productIds: String!, ${'$'}serviceLocationId: String!) { productByIds(includeExtendedInfo: ${'$'}includeExtendedInfo, includeFlags: ${'$'}includeFlags, includeNutrition: ${'$'}includeNutrition, includeSubstitute: ${'$'}includeSubstitute, itemMasterInfo: ${'$'}itemMasterInfo, productIds: [${'$'}productIds], serviceLocationId: ${'$'}serviceLocationId) { products { __typename ...product } itemMasterDetails { smartLabel smartLabelUrl productDescription { ecommerceDescription bulletPoints } } } } fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }"

        const val OPERATION_NAME: String = "getProductById"
    }
}
