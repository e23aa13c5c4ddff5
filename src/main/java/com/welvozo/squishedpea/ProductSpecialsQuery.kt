/*
 * Fetches one page of products on special for a service location, together with facet counts, the
 * category and paging data. filter and pagination are plain String! variables, so the caller
 * encodes any structure they carry into the string before building the query.
 * ProductSpecialsQuery_VariablesAdapter writes the three properties, and the response adapter
 * parses the productSpecials object into Data. Each product comes back as a __typename plus the
 * shared product fragment, whose text matches the one in the recommendations query.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ProductSpecialsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.ProductSpecialsQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.ProductSpecialsQuerySelections

/**
 * As a data class, two queries with equal filter, pagination and serviceLocationId compare equal
 * and hash alike.
 */
data class ProductSpecialsQuery(
    val filter: String,
    val pagination: String,
    val serviceLocationId: String
) : Query<ProductSpecialsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole instance, so filter, pagination and serviceLocationId are written as
        // the three required variables.
        ProductSpecialsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = ProductSpecialsQuery_ResponseAdapter.Data.obj()

    /**
     * The root data field is typed as Query and uses productSpecialsFields, which covers products,
     * simpleFacets, category and pagination.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = ProductSpecialsQuerySelections.productSpecialsFields)
        .build()

    companion object {
        const val OPERATION_ID: String = "5fc88e126603b6f652ad7b5ec20ec64c25f1044bcd92bf87fea6380469edcbc8"

        // const is allowed here because each ${'$'} template holds only a Char literal. The four
        // fragment definitions that follow the operation back the ...product spread and the
        // spreads nested inside it.
        const val OPERATION_DOCUMENT: String = "query productSpecials(${'$'}filter: String!, ${'$'}pagination: String!, ${'$'}serviceLocationId: String!) { productSpecials(filter: ${'$'}filter, pagination: ${'$'}pagination, serviceLocationId: ${'$'}serviceLocationId) { products { __typename ...product } simpleFacets { count id } category { categoryId categoryTreeId } pagination { size start total isEndOfList } } } fragment coupon on ProductDisplayCoupon { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate }  fragment bmsmTiers on BuyMoreSaveMoreTier { description discount discountedPrice type units }  fragment weightRange on WeightRange { __typename minValue maxValue interval weight quantityIncrement }  fragment product on Product { prodId name rootCatName rootCatId rootCatSeq rootCategoryTreeId size unitPrice unitMeasure price regularPrice carouselImages { description imageUrl isMobile } image { small medium large xlarge } hasSubstitute substitute { productId productName size substitutePref image { medium } } hasCoupon coupon { __typename ...coupon } availableDisplayCoupons { title description clippingRequired promotionType multiQty maxDiscount targeted clippingRequired id loaded startDate endDate } brand flags { active antibioticFree bogo dairy egg gluten hormoneFree kosher lactoseFree longTermOutOfStock lowPriceEveryday natural newArrival nitrateFree nitriteFree nonGMO organic outOfStock peanut preferredItem privateLabel sale sample specialCode suppressed upromise vegan vegeterian wheatFree } hasElevaateSponsoredInfo eligibleForSwapNSave elevaateSponsoredProductInfo { agreementId elevaateProductId elevaateProductPrice } sponsoredProductInfo { adId sessionId expiry } ebtEligible isMarketplaceProduct upc hasPriceAdjustment aisle reviewId marketSpecificReviews ratingReviewsSuppressed sustainabilityRating guidingStars productCategoryId nutritionalInfo { attributes { dailyPercent dailyPercentShow id parent show unit name amount } nutritionShow ww servingSize servingsPerContainer totalCalories totalCaloriesShow wwShow } substitute { productId productName size qty substitutePref image { small } } extendedInfo { ingredients warnings detail manufacturerPhone manufacturerName countryOfOrigin } bmsm bmsmPodGroupId bmsmTiers { __typename ...bmsmTiers } options { sequence productId optionLabel } subcatName categories { categoryTreeId } variableWeight weightRange { __typename ...weightRange } weightedRegularPrice }"

        const val OPERATION_NAME: String = "productSpecials"
    }

    /**
     * productSpecials may be null, and then no products, facets or paging data arrive.
     */
    data class Data(
        val productSpecials: ProductSpecial?
    ) : Query.Data

    /**
     * products is non-null and so are its entries, whereas the other three fields may each be
     * absent.
     */
    data class ProductSpecial(
        val products: List<Product>,
        val simpleFacets: List<SimpleFacet>?,
        val category: Category?,
        val pagination: Pagination?
    )

    /**
     * All four values are nullable, so code that pages through results has to handle a missing
     * start, size, total or isEndOfList.
     */
    data class Pagination(
        val size: Int?,
        val start: Int?,
        val total: Int?,
        val isEndOfList: Boolean?
    )

    data class Category(
        val categoryId: Int?,
        val categoryTreeId: Int?
    )

    /**
     * Both count and id may be null for any facet.
     */
    data class SimpleFacet(
        val count: Int?,
        val id: String?
    )

    /**
     * Pairs the object's __typename with the product fragment's fields. The fragment type is
     * written in full because this nested class is also called Product.
     */
    data class Product(
        val __typename: String,
        val product: com.welvozo.squishedpea.fragment.Product
    )
}
