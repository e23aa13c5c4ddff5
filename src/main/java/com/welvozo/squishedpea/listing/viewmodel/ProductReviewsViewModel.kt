package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetProductReviewsQuery
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.type.ReviewSortOption
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A product's reviews, a page ([pageSize]) at a time from [offset], sorted by [sortOption], with
 * the product's rating statistics.
 */
class ProductReviewsViewModel(
    private val apolloClient: ApolloClient,
    private val user: User
) : ViewModel() {

    private val _productReviews = MutableLiveData<ReviewResponseState>()
    val productReviews: LiveData<ReviewResponseState> = _productReviews

    /** The first review of the next page. */
    var offset = 0
    val pageSize = 10
    var currentPage = 0
    var isNewSortSelected = false
    var sortOption: ReviewSortOption = ReviewSortOption.MostRecent

    /** 0 while the first page of a sort is shown (the list is replaced), else the page number. */
    val sortIndex: Int
        get() = currentPage

    /**
     * Loads the first page of [productId]'s reviews in [sortOption]; [isNewSort] when the shopper
     * chose another sort.
     */
    fun fetchProductReviews(productId: String, sortOption: ReviewSortOption, isNewSort: Boolean) {
        offset = 0
        currentPage = 0
        isNewSortSelected = isNewSort
        loadReviews(productId, sortOption, false)
    }

    /** Loads the page at [offset]; [isNextPage] when it follows the pages shown. */
    fun loadReviews(productId: String, sortOption: ReviewSortOption, isNextPage: Boolean) {
        this.sortOption = sortOption
        if (isNextPage) currentPage++
        viewModelScope.launch {
            val state = try {
                val response = apolloClient.query(
                    GetProductReviewsQuery(
                        limit = pageSize,
                        reviewId = productId,
                        sort = sortOption.rawValue,
                        start = offset,
                        userId = user.userId
                    )
                ).execute()
                val data = response.data?.productReviews
                when {
                    response.hasErrors() -> ReviewResponseState.Failure
                    data == null -> ReviewResponseState.None
                    else -> ReviewResponseState.Success(
                        ProductReviewPair(data.statistics?.toReviewStatistics(), hasError = false),
                        data.reviews?.filterNotNull().orEmpty()
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error when requesting the reviews of %s", productId)
                ReviewResponseState.Failure
            }
            _productReviews.value = state
        }
    }

    /**
     * The share of the reviews that gave [stars] stars, in whole percent: 3 of 12 reviews give 25.
     */
    fun percentageOfReviews(stars: Int, ratingCounts: List<RatingCount>, statistics: ReviewStatistics): Int {
        val total = statistics.totalReviews ?: 0
        if (total == 0) return 0
        val count = ratingCounts.firstOrNull { it.rating == stars }?.count ?: 0
        return count * 100 / total
    }

    /** The product's rating statistics and whether they came with an error. */
    data class ProductReviewPair(val statistics: ReviewStatistics?, val hasError: Boolean)

    /** How many reviews, the rating scale's top, the average rating and the count per rating. */
    data class ReviewStatistics(
        val totalReviews: Int?,
        val maxRating: Int?,
        val averageRating: Double?,
        val ratingCounts: List<RatingCount>?
    )

    data class RatingCount(val rating: Int, val count: Int)

    sealed class ReviewResponseState {
        class Success(
            val productReviewPair: ProductReviewPair,
            val reviews: List<GetProductReviewsQuery.Review>
        ) : ReviewResponseState()
        object None : ReviewResponseState()
        object Failure : ReviewResponseState()
    }
}

private fun GetProductReviewsQuery.Statistic.toReviewStatistics() = ProductReviewsViewModel.ReviewStatistics(
    totalReviews = reviewCount,
    maxRating = ratingRange,
    averageRating = averageRating,
    ratingCounts = ratingDistribution?.filterNotNull()?.map {
        ProductReviewsViewModel.RatingCount(it.ratingValue ?: 0, it.count ?: 0)
    }
)
