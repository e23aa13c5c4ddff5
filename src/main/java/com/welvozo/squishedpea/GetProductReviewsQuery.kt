/*
 * Fetches one window of reviews for a review id, together with the review statistics, and defines
 * the types the reply is read into. The five constructor values become required variables, which
 * the variables adapter writes. adapter() reads the JSON into Data, and rootField() gives the same
 * selection as a tree. The window is chosen by the Int values start and limit.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetProductReviewsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetProductReviewsQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetProductReviewsQuerySelections

/**
 * start and limit are sent as given; nothing here checks that they are non-negative or that limit
 * is above zero.
 */
data class GetProductReviewsQuery(
    val limit: Int,
    val reviewId: String,
    val sort: String,
    val start: Int,
    val userId: String
) : Query<GetProductReviewsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetProductReviewsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetProductReviewsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetProductReviewsQuerySelections.productReviews)
        .build()

    companion object {
        const val OPERATION_ID: String = "d3b639d4bcc6a1c0c73c4c58aa26f1e9b1563a169236bb8d797d9c4b488a1e9d"

        // The selection under productReviews maps field for field onto Review, Statistic and
        // RatingDistribution, so any field added here needs a matching property there and in the
        // selections object.
        const val OPERATION_DOCUMENT: String = "query getProductReviews(${'$'}limit: Int!, ${'$'}reviewId: String!, ${'$'}sort: String!, ${'$'}start: Int!, ${'$'}userId: String!) { productReviews(limit: ${'$'}limit, reviewId: ${'$'}reviewId, sort: ${'$'}sort, start: ${'$'}start, userId: ${'$'}userId) { reviews { userNickName submissionTime reviewText rating title } statistics { reviewCount averageRating ratingRange ratingDistribution { count ratingValue } } } }"

        const val OPERATION_NAME: String = "getProductReviews"
    }

    data class Data(
        val productReviews: ProductReview?
    ) : Query.Data

    /**
     * reviews and statistics are independent and both nullable, so a reply may carry statistics
     * with no review list.
     */
    data class ProductReview(
        val reviews: List<Review?>?,
        val statistics: Statistic?
    )

    /**
     * averageRating is a Double, while each Review.rating is an Int. The statistics come from the
     * server, and nothing here derives them from the reviews.
     */
    data class Statistic(
        val reviewCount: Int?,
        val averageRating: Double?,
        val ratingRange: Int?,
        val ratingDistribution: List<RatingDistribution?>?
    )

    /**
     * Each bucket pairs a rating value with a count. Both are nullable, so a chart built from
     * these buckets must skip incomplete ones.
     */
    data class RatingDistribution(
        val count: Int?,
        val ratingValue: Int?
    )

    /**
     * submissionTime is a raw string, so callers parse it. Every field is nullable.
     */
    data class Review(
        val userNickName: String?,
        val submissionTime: String?,
        val reviewText: String?,
        val rating: Int?,
        val title: String?
    )
}
