/*
 * Fetches product specials from the remote data source and runs that call on the dispatcher given
 * to the constructor. The data source's PeapodResult is returned unchanged, so success and error
 * handling stay with callers.
 */
package com.welvozo.squishedpea.shop.data.repository

import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.data.datasource.network.ProductSpecialsRemoteDataSource
import com.welvozo.squishedpea.listing.data.model.ProductSpecialsResultsWithFacets

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProductSpecialRepository(
    private val productSpecialsRemoteDataSource: ProductSpecialsRemoteDataSource,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * first is typed as Optional.Present, so callers must always supply a count. filter and userId
     * are forwarded as given.
     */
    suspend fun getProductSpecials(
        filter: String,
        userId: String,
        first: Optional.Present<Int>
    ): PeapodResult<ProductSpecialsResultsWithFacets> {
        // withContext suspends the caller until the fetch finishes and returns its value, so the
        // fetch runs on this dispatcher rather than the caller's.
        return withContext(dispatcher) {
            productSpecialsRemoteDataSource.getSpecialProducts(
                filter,
                userId,
                first
            )
        }
    }
}
