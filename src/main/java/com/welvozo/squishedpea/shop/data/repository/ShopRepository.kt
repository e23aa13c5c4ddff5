package com.welvozo.squishedpea.shop.data.repository

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.TopCategoriesQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The shop screen's data: the store's top categories (its aisles).
 */
class ShopRepository(
    private val apolloClient: ApolloClient,
    private val serviceLocation: ServiceLocation,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The top categories of the shopper's current store as aisles, in the server's order; each
     * opens its page of the site (browse-aisles/categories/<category tree id>, a path the app opens
     * in its web view) on the server the app's setting names. Success
     * with the list, NullOrEmpty when there are none, ErrorResponse when the server answers with
     * errors, Failure when the call fails.
     */
    private val siteUrl: String
        get() = System.getProperty(NetworkModule.SERVER_URL_PROPERTY).orEmpty().trimEnd('/')

    suspend fun getTopCategories(): PeapodResult<List<AisleCategoryItem?>> = withContext(dispatcher) {
        try {
            val response = apolloClient.query(
                TopCategoriesQuery(serviceLocationId = serviceLocation.storeId.toString())
            ).execute()
            val categories = response.data?.productCategoriesV2?.mapNotNull { it?.category }
            when {
                !categories.isNullOrEmpty() -> PeapodResult.Success(
                    categories.map { category ->
                        AisleCategoryItem(
                            id = category.categoryId?.toString().orEmpty(),
                            name = category.categoryName.orEmpty(),
                            imageUrl = category.cmsCatImageUrl ?: category.catImageURL,
                            url = category.categoryTreeId?.let { "$siteUrl/browse-aisles/categories/$it" },
                            categoryCode = category.categoryTreeId?.toString(),
                            categoryId = category.categoryId
                        )
                    }
                )
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                else -> PeapodResult.NullOrEmpty
            }
        } catch (e: Exception) {
            Timber.e(e, "Error when requesting the top categories")
            PeapodResult.Failure(e)
        }
    }
}
