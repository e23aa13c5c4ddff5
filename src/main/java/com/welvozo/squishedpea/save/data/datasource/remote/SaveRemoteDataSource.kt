/*
 * Wraps the savings GraphQL queries and the clip mutation, and turns each Apollo response into a
 * PeapodResult. Server errors come back first as ErrorResponse, a missing or empty payload as
 * NullOrEmpty, and a thrown exception is logged and returned as Failure. The coupon list, count
 * and facet queries all use couponFilters and pagination to build their JSON filter and paging
 * text, and they send the same fixed empty or false values for the other coupon arguments. The
 * three product-list methods all go through the private getProducts query. They differ only in
 * what they search by and how they shape its result.
 */
package com.welvozo.squishedpea.save.data.datasource.remote

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.ClipCouponMutation
import com.welvozo.squishedpea.GetCouponsCountQuery
import com.welvozo.squishedpea.GetCouponsFacetsQuery
import com.welvozo.squishedpea.GetCouponsQuery
import com.welvozo.squishedpea.GetProductsQuery
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.save.data.model.QualifyProductResultsWithFacets
import com.welvozo.squishedpea.save.data.model.WeeklyQualifyProductResultsWithFacets
import com.welvozo.squishedpea.type.PaginationInput
import org.json.JSONObject
import timber.log.Timber

/**
 * The savings calls to the GraphQL server: coupons (a page, their count, their facets), clipping
 * one, the products a coupon or a weekly ad circular item applies to, and the weekly ad flyers and
 * items. Coupon filters and paging go as the JSON text the coupon query takes; an absent value is
 * left out of it.
 */
class SaveRemoteDataSource(
    private val serverClient: ApolloClient
) {

    /**
     * Each product is mapped with toListingProduct(0); the other results from getProducts pass
     * through unchanged.
     */
    suspend fun getCouponProducts(
        search: String,
        customerId: String,
        zipCode: String,
        filters: Optional<String>,
        pageInfo: Optional<PaginationInput>,
        sortOrder: Optional<String>
    ): PeapodResult<List<ProductData>> =
        when (val result = getProducts(search, customerId, zipCode, filters, pageInfo, sortOrder)) {
            is PeapodResult.Success -> {
                val products = result.data.products.map { it.product.toListingProduct(0) }
                if (products.isEmpty()) PeapodResult.NullOrEmpty else PeapodResult.Success(products)
            }
            is PeapodResult.Failure -> result
            is PeapodResult.ErrorResponse -> result
            is PeapodResult.NullOrEmpty -> result
        }

    /**
     * startIndex is the paging start only when pageInfo has no zeroBasedOffset. loaded is passed
     * straight to the query and defaults to an empty string.
     */
    suspend fun getCoupons(
        userId: String,
        pageInfo: Optional<PaginationInput>,
        sortOrder: Optional<String>,
        department: Optional<String>,
        aisle: Optional<String>,
        category: Optional<String>,
        searchTerm: Optional<String>,
        brand: Optional<String>,
        couponTypes: Optional<String>,
        zipCode: String,
        startIndex: Int,
        loaded: String = ""
    ): PeapodResult<GetCouponsQuery.Coupon> =
        try {
            // filtersTargeted, loadable and sourceSystems are sent empty, and expired coupons are
            // left out. An absent sortOrder becomes an empty sorts string.
            val response = serverClient.query(
                GetCouponsQuery(
                    cardNumber = userId,
                    couponFilters = couponFilters(department, aisle, category, searchTerm, brand, couponTypes),
                    filtersTargeted = "",
                    includeExpired = false,
                    loadable = "",
                    loaded = loaded,
                    pagination = pagination(pageInfo, startIndex),
                    serviceLocationId = zipCode,
                    sorts = sortOrder.getOrNull().orEmpty(),
                    sourceSystems = ""
                )
            ).execute()
            val coupons = response.data?.coupons
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                // Only a missing coupons object counts as empty; a coupons object with no entries
                // still comes back as Success.
                coupons == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(coupons)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting coupons from Graphql")
            PeapodResult.Failure(e)
        }

    /**
     * Takes the same filters as getCoupons, but paging starts at zero unless pageInfo gives an
     * offset.
     */
    suspend fun getCouponsCount(
        userId: String,
        pageInfo: Optional<PaginationInput>,
        sortOrder: Optional<String>,
        department: Optional<String>,
        aisle: Optional<String>,
        categoryId: Optional<String>,
        searchTerm: Optional<String>,
        brand: Optional<String>,
        couponTypes: Optional<String>,
        zipCode: String
    ): PeapodResult<GetCouponsCountQuery.Paging> =
        try {
            // loaded is always sent empty here, whereas getCoupons forwards its caller's value.
            val response = serverClient.query(
                GetCouponsCountQuery(
                    cardNumber = userId,
                    couponFilters = couponFilters(department, aisle, categoryId, searchTerm, brand, couponTypes),
                    filtersTargeted = "",
                    includeExpired = false,
                    loadable = "",
                    loaded = "",
                    pagination = pagination(pageInfo, 0),
                    serviceLocationId = zipCode,
                    sorts = sortOrder.getOrNull().orEmpty(),
                    sourceSystems = ""
                )
            ).execute()
            // Only the paging part of the coupons answer is returned.
            val paging = response.data?.coupons?.paging
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                paging == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(paging)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting coupons count from Graphql")
            PeapodResult.Failure(e)
        }

    /**
     * storeId is sent as the service location in text form, where getCoupons and getCouponsCount
     * pass a zip code string in that place.
     */
    suspend fun getFacets(
        userId: String,
        searchTerm: Optional<String>,
        sortOrder: Optional<String>,
        pageInfo: Optional<PaginationInput>,
        department: Optional<String>,
        aisle: Optional<String>,
        category: Optional<String>,
        brand: Optional<String>,
        couponTypes: Optional<String>,
        storeId: Int
    ): PeapodResult<List<GetCouponsFacetsQuery.Facet>> =
        try {
            val response = serverClient.query(
                GetCouponsFacetsQuery(
                    cardNumber = userId,
                    couponFilters = couponFilters(department, aisle, category, searchTerm, brand, couponTypes),
                    filtersTargeted = "",
                    includeExpired = false,
                    loadable = "",
                    loaded = "",
                    pagination = pagination(pageInfo, 0),
                    serviceLocationId = storeId.toString(),
                    sorts = sortOrder.getOrNull().orEmpty(),
                    sourceSystems = ""
                )
            ).execute()
            // Null facets are removed first, so an answer holding only nulls counts as
            // NullOrEmpty.
            val facets = response.data?.coupons?.facets?.filterNotNull()
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                facets.isNullOrEmpty() -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(facets)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting coupon facets from Graphql")
            PeapodResult.Failure(e)
        }

    /**
     * An empty product page never reaches this mapping, because getProducts answers NullOrEmpty
     * for it. total falls back to 0 when the answer has no pagination.
     */
    suspend fun getQualifyCouponProducts(
        searchTerm: String,
        customerId: String,
        zipCode: String,
        filters: Optional.Present<String>,
        pageInfo: Optional<PaginationInput>,
        sortOrder: Optional<String>
    ): PeapodResult<QualifyProductResultsWithFacets> =
        when (val result = getProducts(searchTerm, customerId, zipCode, filters, pageInfo, sortOrder)) {
            is PeapodResult.Success -> PeapodResult.Success(
                QualifyProductResultsWithFacets(
                    products = result.data.products.map { it.product.toListingProduct(0) },
                    facets = result.data.facets,
                    total = result.data.pagination?.total ?: 0
                )
            )
            is PeapodResult.Failure -> result
            is PeapodResult.ErrorResponse -> result
            is PeapodResult.NullOrEmpty -> result
        }

    /** The circular id is the keyword the products are looked up by. */
    suspend fun getQualifyingProductsByCircularId(
        circularId: String,
        customerId: String,
        zipCode: String,
        filters: Optional.Present<String>,
        pageInfo: Optional<PaginationInput>,
        sortOrder: Optional<String>
    ): PeapodResult<WeeklyQualifyProductResultsWithFacets> =
        when (val result = getProducts(circularId, customerId, zipCode, filters, pageInfo, sortOrder)) {
            is PeapodResult.Success -> PeapodResult.Success(
                WeeklyQualifyProductResultsWithFacets(
                    products = result.data.products.map { it.product.toListingProduct(0) },
                    facets = result.data.facets,
                    total = result.data.pagination?.total ?: 0
                )
            )
            is PeapodResult.Failure -> result
            is PeapodResult.ErrorResponse -> result
            is PeapodResult.NullOrEmpty -> result
        }

    suspend fun clipCoupon(couponId: String, storeId: Int): PeapodResult<ClipCouponMutation.ClipCoupon> =
        try {
            val response = serverClient.mutation(ClipCouponMutation(couponId)).execute()
            // A missing clipCoupon payload with no errors comes back as NullOrEmpty.
            val clipCoupon = response.data?.clipCoupon
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                clipCoupon == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(clipCoupon)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When clipping coupon $couponId at store $storeId")
            PeapodResult.Failure(e)
        }

    /**
     * storeId is passed through as text unchanged. An empty flyer list counts as NullOrEmpty, just
     * as a missing one does.
     */
    suspend fun getWeeklyAdFlyers(storeId: String): PeapodResult<List<GetWeeklyAdFlyersQuery.WeeklyAdFlyer>> =
        try {
            // The store id is the only argument this query takes.
            val response = serverClient.query(GetWeeklyAdFlyersQuery(storeId = storeId)).execute()
            val flyers = response.data?.weeklyAdFlyers
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                flyers.isNullOrEmpty() -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(flyers)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting weeklyAdFlyers from Graphql")
            PeapodResult.Failure(e)
        }

    /**
     * page is a required Int. pageNumber, pageSize, sortOrder and filters are Apollo Optionals
     * passed straight into the query, so an Absent value leaves that argument out of the request.
     */
    suspend fun getWeeklyAdItems(
        storeId: String,
        page: Int,
        pageNumber: Optional<Int?>,
        pageSize: Optional<Int?>,
        qualifierTags: List<String>,
        sortOrder: Optional<String?>,
        filters: Optional<String?>
    ): PeapodResult<GetWeeklyAdItemsQuery.WeeklyAdItemsV2> =
        try {
            val response = serverClient.query(
                GetWeeklyAdItemsQuery(
                    storeId = storeId,
                    page = page,
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    qualifierTags = qualifierTags,
                    sortOrder = sortOrder,
                    filters = filters
                )
            ).execute()
            val items = response.data?.weeklyAdItemsV2
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                // Only a missing weeklyAdItemsV2 object counts as NullOrEmpty; its contents are
                // not checked.
                items == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(items)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting weeklyAdItems from Graphql")
            PeapodResult.Failure(e)
        }

    /**
     * The shared product search. It builds limit and start from pageInfo, defaulting to
     * DEFAULT_PAGE_SIZE and 0. Absent filters and sort are sent as empty strings, and sponsored
     * products are never requested.
     */
    private suspend fun getProducts(
        keywords: String,
        customerId: String,
        zipCode: String,
        filters: Optional<String>,
        pageInfo: Optional<PaginationInput>,
        sortOrder: Optional<String>
    ): PeapodResult<GetProductsQuery.Product> =
        try {
            // For example, a PaginationInput with pageSize 40 and no zeroBasedOffset gives limit
            // 40 and start 0. An absent pageInfo gives limit 20 and start 0.
            val page = pageInfo.getOrNull()
            val response = serverClient.query(
                GetProductsQuery(
                    filter = filters.getOrNull().orEmpty(),
                    includeSponsors = false,
                    keywords = keywords,
                    limit = page?.pageSize?.getOrNull() ?: DEFAULT_PAGE_SIZE,
                    serviceLocationId = zipCode,
                    sort = sortOrder.getOrNull().orEmpty(),
                    start = page?.zeroBasedOffset?.getOrNull() ?: 0,
                    userId = customerId
                )
            ).execute()
            val products = response.data?.products
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                // A products object with an empty list is treated as no answer, so a caller's
                // Success branch always sees at least one product.
                products == null || products.products.isEmpty() -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(products)
            }
        } catch (e: Exception) {
            // The search keywords are written to the log, including circular ids when those are
            // the keywords.
            Timber.e(e, "Error When Requesting products for $keywords from Graphql")
            PeapodResult.Failure(e)
        }

    /**
     * Builds a JSON object that holds only the filter values that are present. For example, a
     * department of d1 and a brand of b alone give an object with just those two keys; with every
     * value absent the result is {}.
     */
    private fun couponFilters(
        department: Optional<String>,
        aisle: Optional<String>,
        category: Optional<String>,
        searchTerm: Optional<String>,
        brand: Optional<String>,
        couponTypes: Optional<String>
    ): String = JSONObject().apply {
        // Each key has a fixed name, and an absent value adds no key rather than a null one.
        department.getOrNull()?.let { put("department", it) }
        aisle.getOrNull()?.let { put("aisle", it) }
        category.getOrNull()?.let { put("category", it) }
        searchTerm.getOrNull()?.let { put("searchTerm", it) }
        brand.getOrNull()?.let { put("brand", it) }
        couponTypes.getOrNull()?.let { put("couponTypes", it) }
    }.toString()

    /**
     * Unlike getProducts, this writes paging as JSON text with the keys start and size.
     */
    private fun pagination(pageInfo: Optional<PaginationInput>, startIndex: Int): String {
        val page = pageInfo.getOrNull()
        return JSONObject().apply {
            // For example, an absent pageInfo with startIndex 40 gives start 40 and size 20. A
            // zeroBasedOffset of 10 in pageInfo gives start 10, whatever startIndex is.
            put("start", page?.zeroBasedOffset?.getOrNull() ?: startIndex)
            put("size", page?.pageSize?.getOrNull() ?: DEFAULT_PAGE_SIZE)
        }.toString()
    }

    companion object {
        /**
         * The page size used by both the coupon paging JSON and the product search when the caller
         * gives none.
         */
        const val DEFAULT_PAGE_SIZE = 20
    }
}
