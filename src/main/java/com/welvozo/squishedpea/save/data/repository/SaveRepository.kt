/*
 * Exposes the storefront's coupon, facet, clipping and weekly-ad calls, plus the recent-search
 * history for coupons and weekly ads, as suspend functions that each switch to the injected
 * dispatcher. Remote calls get the current user's identity and the selected location's zip code or
 * store id, read fresh from User and ServiceLocation on every call rather than cached. Search
 * history writes go through the local data sources' Room-style DAOs, each insert followed by a
 * prune, while reads go through the data sources' own getRecentSearches. No call depends on an
 * earlier one, apart from weeklyAdType, which callers may set.
 */
package com.welvozo.squishedpea.save.data.repository

import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetCouponsCountQuery
import com.welvozo.squishedpea.GetCouponsQuery
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.datasource.local.CouponSearchLocalDataSource
import com.welvozo.squishedpea.save.data.datasource.local.RecentCouponSearch
import com.welvozo.squishedpea.save.data.datasource.local.WeeklyAdSearchLocalDataSource
import com.welvozo.squishedpea.save.data.datasource.remote.SaveRemoteDataSource
import com.welvozo.squishedpea.save.data.model.QualifyProductResultsWithFacets
import com.welvozo.squishedpea.save.data.model.WeeklyAdRecentlySearch
import com.welvozo.squishedpea.save.data.model.WeeklyQualifyProductResultsWithFacets
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.type.PaginationInput
import com.welvozo.squishedpea.utils.toZipString
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Holds no cached data apart from weeklyAdType, so a location or login change shows up in the very
 * next request.
 */
class SaveRepository(
    private val couponSearchLocalDataSource: CouponSearchLocalDataSource,
    private val remoteDataSource: SaveRemoteDataSource,
    private val localDataSource: WeeklyAdSearchLocalDataSource,
    private val user: User,
    private val serviceLocation: ServiceLocation,
    private val dispatcher: CoroutineDispatcher
) {
    /** The week's ad the storefront opens next (StorefrontViewModel.weeklyAdType). */
    var weeklyAdType = StorefrontViewModel.WeeklyAdType.THIS_WEEK_AD

    suspend fun getCouponProducts(
        search: String,
        filters: Optional<String> = Optional.Absent,
        pageInfo: Optional<PaginationInput> = Optional.Absent,
        sortOrder: Optional<String> = Optional.Absent
    ): PeapodResult<List<ProductData>> = withContext(dispatcher){
        // Coupon product search keys on the profile's customerId, not userId, and a missing
        // profile or zip still sends the request, with orEmpty filling the gap.
        remoteDataSource.getCouponProducts(
            search,
            customerId = user.profile?.customerId.orEmpty(),
            serviceLocation.serviceLocationData?.zipCode?.toZipString().orEmpty(),
            filters,
            pageInfo,
            sortOrder
        )
    }

    /**
     * Optional parameters left Absent are passed through unchanged to the remote query, so callers
     * set only the filters they need.
     */
    suspend fun getCoupons(
        pageInfo: Optional<PaginationInput> = Optional.Absent,
        sortOrder: Optional<String> = Optional.Absent,
        department: Optional<String> = Optional.Absent,
        aisle: Optional<String> = Optional.Absent,
        category: Optional<String> = Optional.Absent,
        searchTerm: Optional<String> = Optional.Absent,
        brand: Optional<String> = Optional.Absent,
        couponTypes: Optional<String> = Optional.Absent,
        loaded: String = ""
    ): PeapodResult<GetCouponsQuery.Coupon> = withContext(dispatcher) {
        // Identifies the shopper by user.userId here, unlike the product searches, which use
        // profile.customerId.
        remoteDataSource.getCoupons(
            user.userId,
            pageInfo,
            sortOrder,
            department,
            aisle,
            category,
            searchTerm,
            brand,
            couponTypes,
            serviceLocation.serviceLocationData?.zipCode?.toZipString().orEmpty(),
            0,
            loaded
        )
    }

    suspend fun getCouponsCount(
        pageInfo: Optional<PaginationInput> = Optional.Absent,
        sortOrder: Optional<String> = Optional.Absent,
        department: Optional<String> = Optional.Absent,
        aisle: Optional<String> = Optional.Absent,
        categoryId: Optional<String> = Optional.Absent,
        searchTerm: Optional<String> = Optional.Absent,
        brand: Optional<String> = Optional.Absent,
        couponTypes: Optional<String> = Optional.Absent
    ): PeapodResult<GetCouponsCountQuery.Paging> = withContext(dispatcher){
        // Takes the same filters as getCoupons, so a count and a coupon page built from equal
        // arguments describe the same result set.
        remoteDataSource.getCouponsCount(
            user.userId,
            pageInfo,
            sortOrder,
            department,
            aisle,
            categoryId,
            searchTerm,
            brand,
            couponTypes,
            serviceLocation.serviceLocationData?.zipCode?.toZipString().orEmpty()
        )
    }

    /**
     * Two steps on the dispatcher: insert first, then deleteOld, so the pruning already sees the
     * new row. Default-locale-independent lowercase() folds "Milk" and "milk" into one stored
     * name.
     */
    suspend fun addUpdateRecentCouponSearch(search : String) = withContext(dispatcher){
        couponSearchLocalDataSource.database.recentCouponSearchDao()
            .insert(
                RecentCouponSearch(
                    name = search.lowercase()
                )
            )
        couponSearchLocalDataSource.database.recentCouponSearchDao().deleteOld()
    }

    suspend fun getRecentCouponSearchList() = withContext(dispatcher){
        // Reads through the data source, while writes go straight to its database DAO.
        couponSearchLocalDataSource.getRecentSearches()
    }

    /**
     * When no paging is given, the default asks for offset 0 with page size 60, that is, the first
     * 60 results.
     */
    suspend fun getFacets(
        searchTerm: Optional<String> = Optional.Absent,
        sortOrder: Optional<String> = Optional.Absent,
        pageInfo: Optional<PaginationInput> = Optional.presentIfNotNull(PaginationInput(
            zeroBasedOffset = Optional.presentIfNotNull(0),
            pageSize = Optional.presentIfNotNull(60)
        )),
        department: Optional<String> = Optional.Absent,
        aisle: Optional<String> = Optional.Absent,
        category: Optional<String> = Optional.Absent,
        brand: Optional<String> = Optional.Absent,
        couponTypes: Optional<String> = Optional.Absent
    ) = withContext(dispatcher){
        // Facets are scoped by serviceLocation.storeId rather than the zip code used by the coupon
        // searches.
        remoteDataSource.getFacets(
            user.userId,
            searchTerm,
            sortOrder,
            pageInfo,
            department,
            aisle,
            category,
            brand,
            couponTypes,
            serviceLocation.storeId
        )
    }

    /**
     * The filters argument must be Optional.Present, so callers cannot omit the filter for
     * qualifying products.
     */
    suspend fun getQualifyCouponProducts(
        searchTerm: String,
        filters: Optional.Present<String>,
        pageInfo: Optional<PaginationInput> = Optional.Absent,
        sortOrder: Optional<String> = Optional.Absent
    ): PeapodResult<QualifyProductResultsWithFacets> = withContext(dispatcher){
        remoteDataSource.getQualifyCouponProducts(
            searchTerm,
            customerId = user.profile?.customerId.orEmpty(),
            serviceLocation.serviceLocationData?.zipCode?.toZipString().orEmpty(),
            filters = filters,
            pageInfo,
            sortOrder
        )
    }

    /**
     * Clips against the current storeId, so a store change before this call clips for the new
     * store.
     */
    suspend fun clipCoupon(couponId : String) = withContext(dispatcher){
        remoteDataSource.clipCoupon(couponId, serviceLocation.storeId)
    }

    suspend fun getWeeklyAdFlyers(): PeapodResult<List<GetWeeklyAdFlyersQuery.WeeklyAdFlyer>> = withContext(dispatcher) {
        // With no weeklyAdStoreId, no request is made and NullOrEmpty comes back, so callers must
        // treat that as "no location".
        serviceLocation.serviceLocationData?.weeklyAdStoreId?.let {
            remoteDataSource.getWeeklyAdFlyers(storeId = it)
        } ?: PeapodResult.NullOrEmpty
    }

    /**
     * Plain nullable arguments are turned into Optionals here, for example pageSize 20 becomes
     * Present(20) and null becomes Absent, while page and qualifierTags pass through unchanged.
     */
    suspend fun getWeeklyAdItems(
        page: Int,
        pageNumber: Int?,
        pageSize: Int?,
        qualifierTags: List<String>,
        sortOrder: String?,
        filters: String?
    ): PeapodResult<GetWeeklyAdItemsQuery.WeeklyAdItemsV2> = withContext(dispatcher) {
        // Same guard as getWeeklyAdFlyers: a missing weeklyAdStoreId returns NullOrEmpty without
        // calling the remote source.
        serviceLocation.serviceLocationData?.weeklyAdStoreId?.let {
            remoteDataSource.getWeeklyAdItems(
                it,
                page,
                pageNumber = Optional.presentIfNotNull(pageNumber),
                pageSize = Optional.presentIfNotNull(pageSize),
                qualifierTags,
                sortOrder = Optional.presentIfNotNull(sortOrder),
                filters = Optional.presentIfNotNull(filters)
            )
        } ?: PeapodResult.NullOrEmpty
    }

    /**
     * Mirrors the coupon history but lowercases with Locale.getDefault(), so letter folding
     * follows the device locale.
     */
    suspend fun addUpdateRecentWeeklyAdSearchList(search : String) = withContext(dispatcher) {
        localDataSource.database.weeklyAdRecentlySearchDao()
            .insert(
                WeeklyAdRecentlySearch(
                    name = search.lowercase(Locale.getDefault())
                )
            )
        // Prunes only after the insert has completed, both inside one withContext block.
        localDataSource.database.weeklyAdRecentlySearchDao().deleteOld()
    }

    suspend fun getWeeklyAdRecentlySearchedList() = withContext(dispatcher){
        localDataSource.getRecentSearches()
    }

    /**
     * Looks up products for a weekly-ad circular with the same customerId and zip handling as
     * getQualifyCouponProducts, and filters must likewise be Present.
     */
    suspend fun getQualifyingProductsByCircularId(
        circularId: String,
        filters: Optional.Present<String>,
        pageInfo: Optional<PaginationInput> = Optional.Absent,
        sortOrder: Optional<String> = Optional.Absent
    ): PeapodResult<WeeklyQualifyProductResultsWithFacets> = withContext(dispatcher){
        remoteDataSource.getQualifyingProductsByCircularId(
            circularId,
            customerId = user.profile?.customerId.orEmpty(),
            serviceLocation.serviceLocationData?.zipCode?.toZipString().orEmpty(),
            filters = filters,
            pageInfo,
            sortOrder
        )
    }
}
