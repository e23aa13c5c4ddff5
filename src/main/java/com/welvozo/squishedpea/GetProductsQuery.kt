/*
 * Runs a product search for keywords, filter and sort at a service location. It returns one page
 * of products with four facet lists, pagination data and a page impression id. The eight
 * constructor values are the query's required variables, which serializeVariables passes to the
 * variables adapter. adapter() reads the reply into Data, and rootField() offers the same
 * selection as a tree. Each product is read into the shared fragment.Product type, also used by
 * GetProductByIdQuery, so product fields are defined by the product fragment in the document.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetProductsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetProductsQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetProductsQuerySelections

/**
 * All eight values are non-null Kotlin types, matching the non-null declarations in the document,
 * so a caller must supply every one. start and limit are Ints and are sent as given.
 */
data class GetProductsQuery(
    val filter: String,
    val includeSponsors: Boolean,
    val keywords: String,
    val limit: Int,
    val serviceLocationId: String,
    val sort: String,
    val start: Int,
    val userId: String
) : Query<GetProductsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetProductsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter as the ObjectAdapter that Query.adapter() must return.
     */
    override fun adapter(): ObjectAdapter<Data> = GetProductsQuery_ResponseAdapter.Data.obj()

    /**
     * The root selection is the productsQuery object of the selections class. It and
     * OPERATION_DOCUMENT describe one reply, so changing one means changing the other.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetProductsQuerySelections.productsQuery)
        .build()

    companion object {
        const val OPERATION_ID: String = "a23d0168e36bb0e4323e74b8f7dbab99f30e4662c19b22bcf2fa6cd167982f3f"

        // After the operation come the same four fragment definitions as in GetProductByIdQuery.
        // The product fragment is spread into products and uses the other three. Changing a
        // fragment's fields therefore means changing both documents and the shared fragment types
        // together. The facets block selects id and name for each of its four lists, matching
        // Category, Brand, Sustainability and Nutrition.
        const val OPERATION_DOCUMENT: String = "query getProducts(${'$'}filter: String!, ${'$'}includeSponsors: Boolean!, ${'$'}keywords: String!, ${'$'}limit: Int!, ${'$'}serviceLocationId: String!, ${'$'}sort: String!, ${'$'}start: Int!, ${'$'}userId: String!) { products(filter: ${'$'}filter, includeSponsors: ${'$'}includeSponsors, keywords: ${'$'}keywords, limit: ${'$'}limit, serviceLocationId: ${'$'}serviceLocationId, sort: ${'$'}sort, start: ${'$'}start, userId: ${'$'}userId) { products { __typename ...product } facets { nutrition { id name } sustainability { id name } brands { id name } categories { id name } } pagination { size start total isEndOfList } pageImpressionId } } fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }"

        const val OPERATION_NAME: String = "getProducts"
    }

    /**
     * products here is the nullable wrapper, not the list itself.
     */
    data class Data(
        val products: Product?
    ) : Query.Data

    /**
     * Product.products is a non-null list of non-null entries. data.products?.products is null
     * only when the wrapper is missing; single entries are never null.
     */
    data class Product(
        val products: List<Product1>,
        val facets: Facet?,
        val pagination: Pagination?,
        val pageImpressionId: String?
    )

    /**
     * Unlike Paging in the coupon queries this type has start. All four values are copied from the
     * reply, so callers compute the next window themselves.
     */
    data class Pagination(
        val size: Int?,
        val start: Int?,
        val total: Int?,
        val isEndOfList: Boolean?
    )

    /**
     * Four facet lists, each nullable and with nullable entries. Their entry types share the
     * id-and-name shape but are four distinct classes.
     */
    data class Facet(
        val nutrition: List<Nutrition?>?,
        val sustainability: List<Sustainability?>?,
        val brands: List<Brand?>?,
        val categories: List<Category?>?
    )

    /**
     * Category, Brand, Sustainability and Nutrition differ only in name, so code handling all four
     * must map each one or take id and name as plain values.
     */
    data class Category(
        val id: String?,
        val name: String?
    )

    data class Brand(
        val id: String?,
        val name: String?
    )

    data class Sustainability(
        val id: String?,
        val name: String?
    )

    data class Nutrition(
        val id: String?,
        val name: String?
    )

    /**
     * Holds __typename and the product fragment's fields in one fragment.Product value, the same
     * pairing as GetProductByIdQuery.Product.
     */
    data class Product1(
        val __typename: String,
        val product: com.welvozo.squishedpea.fragment.Product
    )
}
