/*
 * Describes the product reviews response: productReviews takes five variables and returns a set of
 * reviews plus aggregate statistics. Review fields and the rating distribution are defined first
 * as leaf lists and nested into reviewSummaryFields, which the root field then selects. No field
 * in this file is declared non-null, so every value, list and list entry may come back null.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ProductReview
import com.welvozo.squishedpea.type.ProductReviewList
import com.welvozo.squishedpea.type.ProductReviewStatistics
import com.welvozo.squishedpea.type.RatingDistributionItem

object GetProductReviewsQuerySelections {

    /**
     * rating is read as an integer and submissionTime as a plain string, so any date parsing
     * happens outside this selection.
     */
    @JvmField
    val reviewFields: List<CompiledField> = listOf<CompiledField>(
        CompiledField.Builder("userNickName", GraphQLString.type).build(),
        CompiledField.Builder("submissionTime", GraphQLString.type).build(),
        CompiledField.Builder("reviewText", GraphQLString.type).build(),
        CompiledField.Builder("rating", GraphQLInt.type).build(),
        CompiledField.Builder("title", GraphQLString.type).build()
    )

    /**
     * Each ratingDistribution entry selects two nullable ints, count and ratingValue.
     */
    @JvmField
    val ratingFields: List<CompiledField> = listOf(
        CompiledField.Builder("count", GraphQLInt.type).build(),
        CompiledField.Builder("ratingValue", GraphQLInt.type).build()
    )

    /**
     * averageRating is the only float in this response, while reviewCount and ratingRange are
     * ints.
     */
    @JvmField
    val statisticsFields: List<CompiledField> = listOf(
        CompiledField.Builder("reviewCount", GraphQLInt.type).build(),
        CompiledField.Builder("averageRating", GraphQLFloat.type).build(),
        CompiledField.Builder("ratingRange", GraphQLInt.type).build(),
        CompiledField.Builder(
            name = "ratingDistribution", type = RatingDistributionItem.type.list()
        ).selections(
            selections = ratingFields
        ).build()
    )

    @JvmField
    val reviewSummaryFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "reviews", type = ProductReview.type.list()
        ).selections(
            selections = reviewFields
        ).build(),
        CompiledField.Builder(
            name = "statistics", type = ProductReviewStatistics.type
        ).selections(
            selections = statisticsFields
        ).build()
    )

    /**
     * start and limit arrive as separate variables, and sort, reviewId and userId are passed
     * through as given; none of the five has a literal value here, so the query's variables supply
     * every one.
     */
    @JvmField
    val productReviews = listOf(
        CompiledField.Builder(
            name = "productReviews", type = ProductReviewList.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "limit", value = CompiledVariable("limit")
                ).build(),
                CompiledArgument.Builder(
                    name = "reviewId", value = CompiledVariable("reviewId")
                ).build(),
                CompiledArgument.Builder(
                    name = "sort", value = CompiledVariable("sort")
                ).build(),
                CompiledArgument.Builder(
                    name = "start", value = CompiledVariable("start")
                ).build(),
                CompiledArgument.Builder(
                    name = "userId", value = CompiledVariable("userId")
                ).build()
            )
        ).selections(
            selections = reviewSummaryFields
        ).build()
    )
}
